#!/usr/bin/env bash
# Build step run by Maven in target/: unpacks each AAR (its classes go to classes/), compiles
# all AAR res/ folders with src/main/res through aapt into resources.ap_, writes the libraries'
# R classes to gen/ (the app's own R is the committed R.java) and Robolectric's test_config.
set -e
res='' pkgs=''
mkdir -p classes gen test-classes/com/android/tools
for a in aars/*.aar; do
  d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
  unzip -qo "$d/classes.jar" -d classes
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d classes; done
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
  [ -d "$d/res" ] || continue
  # This aapt reads ids only in the <item type="id"> form.
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +
  res="$res -S $d/res"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I "$1" --extra-packages "${pkgs#:}" -J gen -F resources.ap_
rm gen/com/selterex/tiktoktakev2/R.java
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/../src/main/AndroidManifest.xml" "$PWD/resources.ap_" com.selterex.tiktoktakev2 \
  > test-classes/com/android/tools/test_config.properties

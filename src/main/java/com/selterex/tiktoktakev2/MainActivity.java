/*
 * Lets the user paste a video post link and saves that video into the public Downloads folder. One
 * action button serves two modes, chosen by reading its current label: pasting copies the
 * clipboard into the text field, and downloading passes the field's link to resolveAndDownload. On
 * a background thread, resolveAndDownload expands short links, posts the link to a JSON API and
 * reads the data.play field, then hands that field to startDownload. startDownload enqueues a
 * DownloadManager request and resets the field and label on the UI thread. A second button opens
 * the system downloads screen.
 */
package com.selterex.tiktoktakev2;

import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class MainActivity extends AppCompatActivity {

    /**
     * Shared by the click handler and startDownload, which clears it once the download is
     * enqueued.
     */
    private EditText urlInput;
    /**
     * Its visible text is the mode state, because the click handler reads it back to decide
     * between pasting and downloading.
     */
    private Button actionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        urlInput = findViewById(R.id.editTextUrl);
        actionButton = findViewById(R.id.buttonAction);
        ImageButton openDownloadsButton = findViewById(R.id.imageButton);

        // Initial Text
        actionButton.setText(R.string.paste_urlhree);

        actionButton.setOnClickListener(v -> {
            String buttonLabel = actionButton.getText().toString();

            // Mode is picked by exact string comparison, so any label other than the literal
            // "Paste URL" falls through to download mode.
            if (buttonLabel.equals("Paste URL")) {
                // Paste mode
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // A missing or empty clipboard only shows a toast and leaves the label unchanged.
                if (clipboard != null && clipboard.hasPrimaryClip()) {
                    ClipData clip = clipboard.getPrimaryClip();
                    // Only the first clip item is used, and coerceToText turns non-text items such
                    // as URIs into text.
                    if (clip != null && clip.getItemCount() > 0) {
                        String clipText = clip.getItemAt(0).coerceToText(this).toString().trim();
                        urlInput.setText(clipText);
                        // Text not starting with http still lands in the field, but the label
                        // stays as it is, so the user can paste again.
                        if (clipText.startsWith("http")) {
                            actionButton.setText(R.string.download);
                            Toast.makeText(this, "URL pasted!", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(this, "Clipboard is empty", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Analyze/Download mode
                String tiktokUrl = urlInput.getText().toString().trim();
                if (!tiktokUrl.startsWith("http")) {
                    Toast.makeText(this, "Invalid TikTok URL", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.e("tiktokUrl", tiktokUrl);
                resolveAndDownload(tiktokUrl);
            }
        });

        openDownloadsButton.setOnClickListener(v -> {
            // Open system downloads screen
            Intent intent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
            startActivity(intent);
        });
    }

    /**
     * The network calls run on a new thread because Android forbids network work on the main
     * thread, and every UI change goes back through runOnUiThread.
     */
    private void resolveAndDownload(String tiktokUrl) {
        Toast.makeText(this, "Resolving download link...", Toast.LENGTH_SHORT).show();

        new Thread(() -> {
            try {
                String postUrl = tiktokUrl;

                // Handle short URLs
                if (postUrl.contains("/t/") || postUrl.contains("vm.tiktok.com")) {
                    // Short links are fetched with redirects followed, so the API receives the
                    // final post URL, while other links are sent as typed.
                    Connection.Response redirectResponse = Jsoup.connect(postUrl)
                            .followRedirects(true)
                            .execute();
                    postUrl = redirectResponse.url().toString();
                }

                Log.e("resolvedUrl", postUrl);

                // Call TikWM API
                Connection.Response apiResponse = Jsoup.connect(
                        System.getProperty("tikwm.api", "https://www.tikwm.com/api/"))
                        .ignoreContentType(true)
                        .timeout(20000)
                        .method(Connection.Method.POST)
                        .data("url", postUrl)
                        .data("hd", "1")
                        .header("User-Agent", "Mozilla/5.0 (Linux; Android 13; Pixel 7) AppleWebKit/537.36")
                        .execute();

                // Jsoup's execute throws on a timeout or a non-2xx status, so only a completed,
                // successful response reaches this point.
                Log.e("StatusCode", "HTTP Status: " + apiResponse.statusCode());

                String responseBody = apiResponse.body();
                Log.e("TikWM_Response", responseBody);

                // A body that is not JSON makes this constructor throw, and the catch below
                // reports it.
                JSONObject json = new JSONObject(responseBody);

                // The API signals success with code 0, and any other code shows its msg and skips
                // the download, while a missing code key throws instead.
                if (json.getInt("code") != 0) {
                    runOnUiThread(() -> {
                        Toast.makeText(this, "API Error: " + json.optString("msg"),
                                Toast.LENGTH_LONG).show();
                    });
                    return;
                }

                JSONObject dataObj = json.getJSONObject("data");
                // getString throws if data or play is absent, and the catch handles that.
                String videoUrl = dataObj.getString("play");
                Log.e("VideoUrl", videoUrl);
                // This call is still on the background thread, which is why startDownload posts
                // its UI work.
                startDownload(videoUrl);

            } catch (Exception e) {
                // Network, redirect and JSON failures all end here, and their message is shown on
                // the UI thread.
                Log.e("API_ERROR", "Failed", e);
                Log.e("API_ERROR_MSG", "Error: " + e.getMessage());
                runOnUiThread(() -> {
                    Toast.makeText(this, "Error: " + e.getMessage(),
                            Toast.LENGTH_LONG).show();
                });
            }
        }).start();
    }

    /**
     * Only enqueues the request, since DownloadManager performs the transfer on its own, so this
     * returns as soon as the request is queued.
     */
    private void startDownload(String videoUrl) {
        runOnUiThread(() -> {
            Toast.makeText(this, "Starting download...", Toast.LENGTH_SHORT).show();
        });

        // The current milliseconds keep successive names distinct, as in tiktok_ plus the
        // millisecond count plus .mp4.
        String fileName = "tiktok_" + System.currentTimeMillis() + ".mp4";

        try {
            DownloadManager.Request request = new DownloadManager.Request(
                    Uri.parse(videoUrl))
                    .setTitle("TikTok Video")
                    .setDescription("Downloading TikTok video...")
                    // Force MIME type to video/mp4
                    .setMimeType("video/mp4")
                    .setNotificationVisibility(
                            DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                    );

            // The path is relative to the public Downloads directory, giving Downloads/TikToks/
            // followed by fileName.
            String publicDownloadPath = "TikToks/" + fileName;
            Log.e("DownloadPath", "Saving to: Downloads/" + publicDownloadPath);
            Log.e("VideoUrl", "Downloading from: " + videoUrl);

            request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    publicDownloadPath
            );

            DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            if (dm != null) {
                // The returned id is only logged and is not queried later for progress.
                long downloadId = dm.enqueue(request);
                Log.e("DownloadID", "Download ID: " + downloadId);
            }

            // Clears the field for the next link and sets the label to the paste_urltwo string.
            runOnUiThread(() -> {
                actionButton.setText(R.string.paste_urltwo);
                urlInput.setText("");
                Toast.makeText(this, "Success! Video Downloaded.",
                        Toast.LENGTH_LONG).show();
            });

        } catch (Exception e) {
            Log.e("DownloadError", "Failed to start download", e);
            runOnUiThread(() -> {
                Toast.makeText(this, "Download failed: " + e.getMessage(),
                        Toast.LENGTH_LONG).show();
            });
        }
    }
}

package com.selterex.tiktoktakev2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app in Robolectric as the manifest's launcher activity and prints its screen:
 * {@code mvn -q test -Dtest=Start [-Dlink=URL] [-Dtikwm.api=URL]}. With a link it puts the link
 * on the clipboard, taps the button to paste it and again to download it, and prints the toasts
 * and the request handed to DownloadManager.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    static MainActivity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // Going through the launcher intent makes the cast below throw if the manifest's launcher
        // is not MainActivity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, so its views are laid out
        // and clickable.
        return (MainActivity) Robolectric.buildActivity(launcher, intent).setup().get();
    }

    static void paste(MainActivity activity, String text) {
        activity.getSystemService(ClipboardManager.class)
                .setPrimaryClip(ClipData.newPlainText("link", text));
        activity.findViewById(R.id.buttonAction).performClick();
    }

    /** Idles the main looper until a toast other than the "in progress" ones shows; 20 s at most. */
    static String awaitResult() throws InterruptedException {
        // When the 20 s run out, the latest toast is returned even if it is still an in-progress
        // one, so an assertion fails on that text instead of hanging.
        long end = System.currentTimeMillis() + 20000;
        String toast = ShadowToast.getTextOfLatestToast();
        while (System.currentTimeMillis() < end
                && (toast.startsWith("Resolving") || toast.startsWith("Starting"))) {
            // The sleep gives the background work time to finish, and idle() then runs the
            // main-thread callbacks that show its result toast.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            toast = ShadowToast.getTextOfLatestToast();
        }
        return toast;
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = launch();
        EditText field = activity.findViewById(R.id.editTextUrl);
        Button button = activity.findViewById(R.id.buttonAction);
        System.out.println("Started " + activity.getLocalClassName() + ": button \""
                + button.getText() + "\"");
        // Without -Dlink, only the launch and the initial button text are printed.
        String link = System.getProperty("link");
        if (link == null) {
            return;
        }
        paste(activity, link);
        System.out.println("Paste: field \"" + field.getText() + "\", button \"" + button.getText()
                + "\", toast " + ShadowToast.getTextOfLatestToast());
        button.performClick();
        System.out.println("Download: " + awaitResult());
        ShadowDownloadManager dm = shadowOf(activity.getSystemService(DownloadManager.class));
        // A failed download enqueues nothing, so getRequest(0) is read only when a request exists.
        if (dm.getRequestCount() > 0) {
            ShadowDownloadManager.ShadowRequest request = shadowOf(dm.getRequest(0));
            System.out.println("Enqueued " + request.getUri() + " to " + request.getDestination()
                    + " as " + request.getMimeType());
        }
    }
}

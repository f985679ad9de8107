/*
 * Robolectric tests that launch the app's launcher activity through Start and check its first
 * screen, how the single action button switches from paste mode to download mode, the downloads
 * shortcut, and the download flow. The two download tests point the activity at a local TikwmStub
 * through the "tikwm.api" system property, which startStub sets before launch and stopStub clears
 * after each test. Pasting always goes through the clipboard followed by a click, as Start.paste
 * does.
 */
package com.selterex.tiktoktakev2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;

import stubs.TikwmStub;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private TikwmStub stub;

    /**
     * Clearing the property keeps a stub address from leaking into later tests in the same JVM;
     * stub stays null in tests that never call startStub.
     */
    @After
    public void stopStub() {
        System.clearProperty("tikwm.api");
        if (stub != null) {
            stub.stop();
        }
    }

    /**
     * The list line maps video id 7301 and short code abc to clip.mp4 beside it; port 0 lets the
     * system pick a free port, which base() then reports.
     */
    private void startStub() throws Exception {
        Path list = tmp.getRoot().toPath().resolve("videos.txt");
        // The clip only has to exist for the stub's /play/ handler; no test checks its bytes.
        Files.write(tmp.getRoot().toPath().resolve("clip.mp4"), new byte[] {0, 0, 0, 24});
        Files.writeString(list, "7301 abc clip.mp4\n");
        stub = new TikwmStub(list, 0);
        // The trailing "/api/" matches the context the stub registers for the API handler.
        System.setProperty("tikwm.api", stub.base() + "/api/");
    }

    @Test
    public void launchShowsFieldButtonAndImage() throws Exception {
        MainActivity activity = Start.launch();
        ActivityInfo info = activity.getPackageManager()
                .getActivityInfo(activity.getComponentName(), 0);
        assertEquals(R.style.Theme_TikTokTakeV2, info.getThemeResource());
        assertEquals("", ((EditText) activity.findViewById(R.id.editTextUrl)).getText().toString());
        assertEquals("Paste URL", ((Button) activity.findViewById(R.id.buttonAction)).getText());
        assertNotNull(((ImageButton) activity.findViewById(R.id.imageButton)).getDrawable());
    }

    @Test
    public void pasteTrimsLinkAndSwitchesToDownload() throws Exception {
        MainActivity activity = Start.launch();
        Start.paste(activity, "  https://vm.example.com/t/abc  ");
        assertEquals("https://vm.example.com/t/abc",
                ((EditText) activity.findViewById(R.id.editTextUrl)).getText().toString());
        assertEquals(activity.getString(R.string.download),
                ((Button) activity.findViewById(R.id.buttonAction)).getText().toString());
        assertEquals("URL pasted!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pasteWithoutClipOrLinkKeepsPasteMode() throws Exception {
        MainActivity activity = Start.launch();
        Button button = activity.findViewById(R.id.buttonAction);
        // With an empty clipboard the click stays in paste mode and shows a toast.
        button.performClick();
        assertEquals("Clipboard is empty", ShadowToast.getTextOfLatestToast());

        Start.paste(activity, "not a link");
        assertEquals("not a link",
                ((EditText) activity.findViewById(R.id.editTextUrl)).getText().toString());
        assertEquals("Paste URL", button.getText().toString());
        // A count of 1 shows that pasting text that is not a link showed no toast of its own.
        assertEquals(1, ShadowToast.shownToastCount());

        // A clip that holds a content URI rather than text leaves the field empty.
        activity.getSystemService(ClipboardManager.class).setPrimaryClip(
                ClipData.newRawUri("image", Uri.parse("content://media/external/images/1")));
        button.performClick();
        assertEquals("", ((EditText) activity.findViewById(R.id.editTextUrl)).getText().toString());
        assertEquals("Paste URL", button.getText().toString());
    }

    @Test
    public void imageButtonOpensDownloads() throws Exception {
        MainActivity activity = Start.launch();
        activity.findViewById(R.id.imageButton).performClick();
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS,
                shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void shortLinkIsResolvedAndVideoEnqueued() throws Exception {
        startStub();
        MainActivity activity = Start.launch();
        Button button = activity.findViewById(R.id.buttonAction);
        // Trace: /t/abc is redirected by the stub to postLink("7301"), the API answers with
        // base/play/7301.mp4, and that address is what the enqueued request must carry.
        Start.paste(activity, stub.base() + "/t/abc");
        button.performClick();
        // awaitResult idles the main looper until the latest toast no longer starts with
        // "Resolving" or "Starting", for at most 20 s.
        assertEquals("Success! Video Downloaded.", Start.awaitResult());

        ShadowDownloadManager dm = shadowOf(activity.getSystemService(DownloadManager.class));
        assertEquals(1, dm.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(dm.getRequest(0));
        assertEquals(stub.base() + "/play/7301.mp4", request.getUri().toString());
        // Passing the path as the message shows the actual destination when the pattern fails.
        assertTrue(request.getDestination().getPath(),
                request.getDestination().getPath().matches(".*/Download/TikToks/tiktok_\\d+\\.mp4"));
        assertEquals("video/mp4", request.getMimeType());
        assertEquals("TikTok Video", request.getTitle());
        assertEquals("Paste URL", button.getText().toString());
        assertEquals("", ((EditText) activity.findViewById(R.id.editTextUrl)).getText().toString());
    }

    @Test
    public void badLinksAndFailuresAreReportedWithoutDownload() throws Exception {
        startStub();
        MainActivity activity = Start.launch();
        EditText field = activity.findViewById(R.id.editTextUrl);
        Button button = activity.findViewById(R.id.buttonAction);
        // Pasting a valid link puts the button in download mode; the setText calls below change
        // only the field, so each click after them downloads.
        Start.paste(activity, stub.postLink("7301"));

        // A link without a scheme is rejected with a toast straight away, so no wait is needed.
        field.setText("www.example.com/video/7301");
        button.performClick();
        assertEquals("Invalid TikTok URL", ShadowToast.getTextOfLatestToast());

        // Id 999 is not in the stub's list, so its API answers code -1 with this message.
        field.setText(stub.postLink("999"));
        button.performClick();
        assertEquals("API Error: Url parsing is failed! Please check url.", Start.awaitResult());

        // The stub answers 404 for an unknown code; only the prefix is checked because the rest is
        // not fixed here.
        field.setText(stub.base() + "/t/unknown");
        button.performClick();
        assertTrue(Start.awaitResult().startsWith("Error: "));

        assertEquals(0, shadowOf(activity.getSystemService(DownloadManager.class)).getRequestCount());
        // After failures the button stays in download mode, unlike after a success.
        assertEquals(activity.getString(R.string.download), button.getText().toString());
    }
}

/*
 * Singleton that also creates a new DownloadLiveReplayMethod on every call. The method provider
 * uses it for downloadMediaToSystem lookups.
 */
package app.ui;

import com.bytedance.android.livesdk.browser.jsbridge.newmethods.DownloadLiveReplayMethod;

public final class DownloadMediaHandler implements JsbMethodHolder {
    public static final DownloadMediaHandler INSTANCE = new DownloadMediaHandler();

    @Override
    public final JsbAsyncMethod createMethod() {
        DownloadLiveReplayMethod downloadLiveReplayMethod = new DownloadLiveReplayMethod();
        return downloadLiveReplayMethod;
    }
}

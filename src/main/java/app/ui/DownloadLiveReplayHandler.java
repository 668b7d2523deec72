/*
 * Stateless singleton whose createMethod returns a new DownloadLiveReplayMethod each time. The
 * downloadMediaToSystem provider class reuses this one instance for every context.
 */
package app.ui;

import com.bytedance.android.livesdk.browser.jsbridge.newmethods.DownloadLiveReplayMethod;

public final class DownloadLiveReplayHandler implements JsbMethodHolder {
    public static final DownloadLiveReplayHandler INSTANCE = new DownloadLiveReplayHandler();

    @Override
    public final JsbAsyncMethod createMethod() {
        DownloadLiveReplayMethod downloadLiveReplayMethod = new DownloadLiveReplayMethod();
        return downloadLiveReplayMethod;
    }
}

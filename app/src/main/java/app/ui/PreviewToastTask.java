/*
 * Shared stateless runnable that shows one string resource as a toast, wrapped in TraceLogger
 * begin and end markers under a fixed trace name.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

// LiveBroadcastPreviewFragment$onCreate$8
public final class PreviewToastTask implements Runnable {

    public static final PreviewToastTask instance = new PreviewToastTask();

    @Override
    public final void run() {
        TraceLogger.begin(
                "LiveBroadcastPreviewFragment@146.onCreate$8");
        try {
            ToastUtils.showResource(
                    R.string.x8n);
        } catch (Throwable throwable) {
            // Only errors that ExceptionFilter.shouldIgnore accepts are swallowed; any other
            // Throwable is rethrown from run.
            if (!ExceptionFilter.shouldIgnore(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end(
                "LiveBroadcastPreviewFragment@146.onCreate$8");
    }
}

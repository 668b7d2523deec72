/*
 * Shared stateless runnable that reports a cold start for the live_broadcast_preview scene,
 * wrapped in TraceLogger begin and end markers.
 */
package app.ui;

// LiveBroadcastPreviewFragment$onCreate$7
public final class PreviewPreloadTask implements Runnable {

    public static final PreviewPreloadTask instance = new PreviewPreloadTask();

    @Override
    public final void run() {
        TraceLogger.begin(
                "LiveBroadcastPreviewFragment@146.onCreate$7");
        try {
            ColdStartTracker.reportColdStart("live_broadcast_preview");
        } catch (Throwable th) {
            // Reporting errors are swallowed only when ExceptionFilter.shouldIgnore accepts them;
            // others are rethrown.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end(
                "LiveBroadcastPreviewFragment@146.onCreate$7");
    }
}

/*
 * A stateless runnable that marks the shared performance manager as an anchor with start time
 * 1000, inside trace markers.
 */
package app.ui;

import com.bytedance.android.livesdk.log.monitor.IPerformanceManager;

public final class PreviewPerformanceTask implements Runnable {
    public static final PreviewPerformanceTask INSTANCE = new PreviewPerformanceTask();

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("LiveBroadcastPreviewFragment@146.onResume$2");
        try {
            IPerformanceManager iPerformanceManager = AnchorState2.performanceManager;
            iPerformanceManager.setIsAnchor(true);
            iPerformanceManager.setStartTime(1000);
        } catch (Throwable e) {
            // Only errors the guard accepts are swallowed
            if (!CrashGuard.canIgnore(e)) {
                throw e;
            }
        }
        // This end marker sits after the try rather than in a finally, so it is skipped when the
        // error is rethrown.
        TraceLogger.end("LiveBroadcastPreviewFragment@146.onResume$2");
    }
}

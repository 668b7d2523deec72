/*
 * Runnable that sends the preview watch event through the performance widget, with the call placed
 * between trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.widget.performance.LivePreviewPerformanceWidget;

public final class ReportPerformanceTask implements Runnable {
    public final LivePreviewPerformanceWidget widget;

    public ReportPerformanceTask(LivePreviewPerformanceWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void run() {
        TraceLogger.begin("LivePreviewPerformanceWidget@1bbd.reportPerformanceRunnable$2$1");
        try {
            widget.sendPerformanceEvent(PreviewWatchEvent.INSTANCE);
        } catch (Throwable th) {
            // Throwables that the filter accepts are swallowed; any other throwable is rethrown,
            // and the trace end call is then skipped.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("LivePreviewPerformanceWidget@1bbd.reportPerformanceRunnable$2$1");
    }
}

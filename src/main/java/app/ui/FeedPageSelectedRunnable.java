/*
 * First stage of the feed page selected handling: schedules the inner runnable on the main handler
 * after a delay taken from a lazily read integer setting.
 */
package app.ui;

public final class FeedPageSelectedRunnable implements Runnable {
    public final FeedFpsMonitor monitor;

    public FeedPageSelectedRunnable(FeedFpsMonitor fpsMonitor) {
        this.monitor = fpsMonitor;
    }

    @Override
    public final void run() {
        TraceLogger.begin("FeedFpsMonitor@4e80.onFeedPageSelectedEndCall$1");
        try {
            // The delay is read from IntSettingHolder3 once and cached; the inner runnable gets
            // this object so it can reach the monitor.
            ViewUtils5.postDelayed((long) ((Number) IntSettingHolder3.value.getValue()).intValue(), MainHandlerProvider3.getMainHandler(), new FeedPageSelectedInnerRunnable(this));
        } catch (Throwable e) {
            // Unhandled exceptions propagate and the end trace marker is then skipped.
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("FeedFpsMonitor@4e80.onFeedPageSelectedEndCall$1");
    }
}

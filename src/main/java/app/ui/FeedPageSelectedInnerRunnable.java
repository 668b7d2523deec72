/*
 * Second stage of the feed page selected handling: runs after the delay and turns the FPS monitor
 * off when the split experiment is enabled.
 */
package app.ui;

public final class FeedPageSelectedInnerRunnable implements Runnable {
    public final FeedPageSelectedRunnable parent;

    public FeedPageSelectedInnerRunnable(FeedPageSelectedRunnable runnable) {
        this.parent = runnable;
    }

    @Override
    public final void run() {
        // The begin and end markers bracket the work; the end marker runs only when no exception
        // escapes.
        TraceLogger.begin("FeedFpsMonitor@4e80.onFeedPageSelectedEndCall$1$1");
        try {
            FeedFpsMonitor feedPage = parent.monitor;
            // With the split gate off, the monitor is left unchanged.
            if (FeedMonitorSplitGate.isFeedMonitorSplitEnabled()) {
                feedPage.setActive(false);
            }
        } catch (Throwable e) {
            // Exceptions the filter reports as handled are swallowed; others are rethrown and skip
            // the end marker.
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("FeedFpsMonitor@4e80.onFeedPageSelectedEndCall$1$1");
    }
}

/*
 * When run, reports that the top live bubble went unclicked by sending the
 * top_live_bubble_not_click live event, inside trace begin and end markers.
 */
package app.ui;

public final class BubbleExitRunnable implements Runnable {
    @Override
    public final void run() {
        TraceLogger.begin("TopLiveBubbleManager@e3c2.bubbleExitRunnable$1");
        try {
            TopLiveBubbleManager.sendLiveEvent("top_live_bubble_not_click");
        } catch (Throwable throwable) {
            // Ignorable throwables are swallowed so the end marker still runs; any other is
            // rethrown before it.
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }

        TraceLogger.end("TopLiveBubbleManager@e3c2.bubbleExitRunnable$1");
    }

    public final TopLiveBubbleManager manager;

    public BubbleExitRunnable(TopLiveBubbleManager manager) {
        this.manager = manager;
    }
}

/*
 * Runs the reach-bottom trigger with the "first" tag as a posted task, between begin and end trace
 * calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.component.ReachBottomCacheComponent;

public final class FirstFrameReachBottomTask implements Runnable {
    public final ReachBottomCacheComponent component;

    public FirstFrameReachBottomTask(ReachBottomCacheComponent component) {
        this.component = component;
    }

    @Override
    public final void run() {
        TraceLogger.begin("ReachBottomCacheComponent@d5f7.onFirstFrame$1");
        try {
            component.triggerReachBottom("first");
        } catch (Throwable t) {
            // Throwables that the filter reports as handled are swallowed. Others are rethrown,
            // and then the end trace call is skipped.
            if (!ExceptionFilter.isHandled(t)) {
                throw t;
            }
        }
        TraceLogger.end("ReachBottomCacheComponent@d5f7.onFirstFrame$1");
    }
}

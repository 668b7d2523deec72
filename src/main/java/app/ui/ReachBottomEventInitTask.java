/*
 * Performs the reach-bottom component's one-time first trigger and then detaches its first-frame
 * observer, inside trace calls with filtered exception handling. The trigger runs only while
 * pendingInit is set. It is posted as a FirstFrameReachBottomTask when the experiment gate is on,
 * and called directly otherwise.
 */
package app.ui;

import app.lambda.RenderFirstFrameObserver;

import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;
import com.ss.android.ugc.aweme.feed.component.ReachBottomCacheComponent;

public final class ReachBottomEventInitTask implements Runnable {
    public final ReachBottomCacheComponent component;

    public ReachBottomEventInitTask(ReachBottomCacheComponent component) {
        this.component = component;
    }

    public final void initCache() {
        ReachBottomCacheComponent component = this.component;
        if (component.pendingInit) {
            // The flag is cleared before triggering, so a repeated run skips the trigger even
            // while the posted task is still waiting.
            component.pendingInit = false;
            if (ExperimentGate3.isEnabled()) {
                ViewUtils5.postRunnable(
                    ExecutorHolder.INSTANCE.handler,
                    new FirstFrameReachBottomTask(component));
            } else {
                component.triggerReachBottom("first");
            }
        }
        // Observer cleanup runs whether or not the trigger fired. The field is nulled even when
        // there is no event center, so a later run does not try to remove the observer again.
        RenderFirstFrameObserver observer = component.renderFirstFrameObserver;
        if (observer != null) {
            DataCenter dataCenter = component.getEventCenter();
            if (dataCenter != null) {
                dataCenter.removeObserver(observer);
            }
            component.renderFirstFrameObserver = null;
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("ReachBottomCacheComponent@d5f7.eventInit$1$1");
        try {
            initCache();
        } catch (Throwable t) {
            // Throwables the filter marks as handled are swallowed. Others are rethrown and skip
            // the end trace call.
            if (!ExceptionFilter.isHandled(t)) {
                throw t;
            }
        }
        TraceLogger.end("ReachBottomCacheComponent@d5f7.eventInit$1$1");
    }
}

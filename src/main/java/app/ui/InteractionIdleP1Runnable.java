/*
 * A task that InteractionLoadRetryRunnable queues through ScrollStateHolder.runOrDefer. It loads
 * the interaction layer widget's P1 sub-widgets at most once, guarded by the p1Loaded flag, inside
 * a trace section. It skips the load when the widget is destroyed, when requireShowing is set and
 * the widget is hidden, or when p1Loaded is already true.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.widget.LivePreviewInteractionLayerWidget;

public final class InteractionIdleP1Runnable implements Runnable {
    public final boolean requireShowing;
    public final LivePreviewInteractionLayerWidget widget;

    public InteractionIdleP1Runnable(LivePreviewInteractionLayerWidget livePreviewInteractionLayerWidget, boolean z) {
        this.widget = livePreviewInteractionLayerWidget;
        this.requireShowing = z;
    }

    @Override
    public final void run() {
        TraceSection.begin("LivePreviewInteractionLayerWidget@4dc8.doPerformWidgetP1WhenPageIdle$1");
        try {
            LivePreviewInteractionLayerWidget livePreviewInteractionLayerWidget = this.widget;
            boolean z = this.requireShowing;
            // p1Loaded is shared with InteractionLoadRetryRunnable, so whichever of the two wins
            // the compareAndSet makes the single loadWidgetP1(false) call. Failing the earlier
            // checks leaves the flag untouched.
            if (!livePreviewInteractionLayerWidget.isDestroyed && (!z || livePreviewInteractionLayerWidget.isShowing) && livePreviewInteractionLayerWidget.p1Loaded.compareAndSet(false, true)) {
                this.widget.loadWidgetP1(false);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceSection.end("LivePreviewInteractionLayerWidget@4dc8.doPerformWidgetP1WhenPageIdle$1");
    }
}

/*
 * A task that InteractionLoadRunnable queues through ScrollStateHolder.runOrDefer. It loads the
 * interaction layer widget's P0 sub-widgets at most once, guarded by the p0Loaded flag, inside a
 * trace section. It skips the load when the widget is destroyed, when requireShowing is set and
 * the widget is hidden, or when p0Loaded is already true.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.widget.LivePreviewInteractionLayerWidget;

public final class InteractionIdleP0Runnable implements Runnable {
    public final boolean requireShowing;
    public final LivePreviewInteractionLayerWidget widget;

    public InteractionIdleP0Runnable(LivePreviewInteractionLayerWidget livePreviewInteractionLayerWidget, boolean z) {
        this.widget = livePreviewInteractionLayerWidget;
        this.requireShowing = z;
    }

    @Override
    public final void run() {
        TraceSection.begin("LivePreviewInteractionLayerWidget@4dc8.doPerformWidgetP0WhenPageIdle$1");
        try {
            LivePreviewInteractionLayerWidget livePreviewInteractionLayerWidget = this.widget;
            boolean z = this.requireShowing;
            // compareAndSet comes last, so a skipped run leaves p0Loaded false. It also stops this
            // task and InteractionLoadRunnable's direct path from both calling loadWidgetP0.
            if (!livePreviewInteractionLayerWidget.isDestroyed && (!z || livePreviewInteractionLayerWidget.isShowing) && livePreviewInteractionLayerWidget.p0Loaded.compareAndSet(false, true)) {
                this.widget.loadWidgetP0();
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceSection.end("LivePreviewInteractionLayerWidget@4dc8.doPerformWidgetP0WhenPageIdle$1");
    }
}

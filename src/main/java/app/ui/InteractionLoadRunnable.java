/*
 * A task that drives the two-stage loading of an interaction layer widget's sub-widgets.
 * performLoad runs the P0 stage first: it either queues an InteractionIdleP0Runnable through
 * ScrollStateHolder.runOrDefer or loads P0 directly under the p0Loaded flag. It then always posts
 * an InteractionLoadRetryRunnable with a delay of 10 for the P1 stage. InteractionSelectInvoker
 * and InteractionSelectRunnable post this task, and run adds a trace section and ExceptionFilter
 * handling.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.widget.LivePreviewInteractionLayerWidget;

public final class InteractionLoadRunnable implements Runnable {
    public final LivePreviewInteractionLayerWidget widget;
    public final boolean requireShowing;
    public final boolean deferUntilIdle;

    public InteractionLoadRunnable(LivePreviewInteractionLayerWidget livePreviewInteractionLayerWidget, boolean z, boolean z2) {
        this.widget = livePreviewInteractionLayerWidget;
        this.requireShowing = z;
        this.deferUntilIdle = z2;
    }

    // Loads the P0 widgets now or once the page is idle, then schedules the P1 load.
    public final void performLoad() {
        LivePreviewInteractionLayerWidget livePreviewInteractionLayerWidget = this.widget;
        boolean z = this.requireShowing;
        boolean z2 = this.deferUntilIdle;
        // If the widget is destroyed or P0 is already loaded, the P0 stage is skipped, but the P1
        // post below still happens.
        if (!livePreviewInteractionLayerWidget.isDestroyed && !livePreviewInteractionLayerWidget.p0Loaded.get()) {
            PreviewContextData feedItemState = livePreviewInteractionLayerWidget.getFeedItemState();
            // Uses the same deferral rule as the P1 stage: queue only when deferUntilIdle is true
            // and the item's eventType is not cached.
            if (!ScrollStateHolder.isCached(feedItemState != null ? feedItemState.eventType : null) && z2) {
                PreviewContextData feedItemState2 = livePreviewInteractionLayerWidget.getFeedItemState();
                ScrollStateHolder.runOrDefer(new InteractionIdleP0Runnable(livePreviewInteractionLayerWidget, z), feedItemState2 != null ? feedItemState2.eventType : null);
            } else if ((!z || livePreviewInteractionLayerWidget.isShowing) && livePreviewInteractionLayerWidget.p0Loaded.compareAndSet(false, true)) {
                livePreviewInteractionLayerWidget.loadWidgetP0();
            }
        }
        LivePreviewInteractionLayerWidget livePreviewInteractionLayerWidget2 = this.widget;
        // Posted unconditionally with the same flags, even when P0 was only queued, so the P1
        // stage does not wait for the P0 load to finish.
        MainThreadExecutor7.postDelayed(new InteractionLoadRetryRunnable(livePreviewInteractionLayerWidget2, this.requireShowing, this.deferUntilIdle), livePreviewInteractionLayerWidget2, 10L);
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceSection.begin("LivePreviewInteractionLayerWidget@4dc8.performWidgetOnLoadOpt$1");
        try {
            performLoad();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceSection.end("LivePreviewInteractionLayerWidget@4dc8.performWidgetOnLoadOpt$1");
    }
}

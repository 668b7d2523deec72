/*
 * A task that InteractionLoadRunnable posts with a delay of 10 to run the P1 stage for the same
 * widget and flags. performLoad either hands an InteractionIdleP1Runnable to
 * ScrollStateHolder.runOrDefer or loads P1 at once. p1Loaded guards both paths, so loadWidgetP1
 * runs at most once while the flag stays set. run wraps performLoad in a trace section and filters
 * throwables through ExceptionFilter.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.widget.LivePreviewInteractionLayerWidget;

public final class InteractionLoadRetryRunnable implements Runnable {
    public final LivePreviewInteractionLayerWidget widget;
    public final boolean requireShowing;
    /**
     * When false, the idle path is never taken and P1 is loaded directly.
     */
    public final boolean deferUntilIdle;

    public InteractionLoadRetryRunnable(LivePreviewInteractionLayerWidget livePreviewInteractionLayerWidget, boolean z, boolean z2) {
        this.widget = livePreviewInteractionLayerWidget;
        this.requireShowing = z;
        this.deferUntilIdle = z2;
    }

    // Loads the P1 widgets now or once the page is idle.
    public final void performLoad() {
        LivePreviewInteractionLayerWidget livePreviewInteractionLayerWidget = this.widget;
        boolean z = this.requireShowing;
        boolean z2 = this.deferUntilIdle;
        // The early get() avoids scheduling anything once P1 has loaded; the compareAndSet below
        // still decides any race between the two paths.
        if (!livePreviewInteractionLayerWidget.isDestroyed && !livePreviewInteractionLayerWidget.p1Loaded.get()) {
            PreviewContextData feedItemState = livePreviewInteractionLayerWidget.getFeedItemState();
            // Defers only when deferUntilIdle is true and ScrollStateHolder reports the item's
            // eventType as not cached; a null feed item state passes a null eventType. Example:
            // deferUntilIdle true and not cached means the load is queued; cached means it is
            // loaded now, subject to the showing check.
            if (!ScrollStateHolder.isCached(feedItemState != null ? feedItemState.eventType : null) && z2) {
                PreviewContextData feedItemState2 = livePreviewInteractionLayerWidget.getFeedItemState();
                ScrollStateHolder.runOrDefer(new InteractionIdleP1Runnable(livePreviewInteractionLayerWidget, z), feedItemState2 != null ? feedItemState2.eventType : null);
            } else if ((!z || livePreviewInteractionLayerWidget.isShowing) && livePreviewInteractionLayerWidget.p1Loaded.compareAndSet(false, true)) {
                livePreviewInteractionLayerWidget.loadWidgetP1(false);
            }
        }
    }

    @Override
    public final void run() {
        TraceSection.begin("LivePreviewInteractionLayerWidget@4dc8.performWidgetOnLoadOpt$1$1");
        try {
            performLoad();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceSection.end("LivePreviewInteractionLayerWidget@4dc8.performWidgetOnLoadOpt$1$1");
    }
}

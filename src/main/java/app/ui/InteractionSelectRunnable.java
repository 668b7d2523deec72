/*
 * A task run on view holder selection that posts an InteractionLoadRunnable with a delay of 0
 * inside a trace section. It reads requireShowing from SettingsHelper for the widget's key and
 * always passes deferUntilIdle as true. Both load stages may therefore be queued through
 * ScrollStateHolder whenever the item's eventType is not cached.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.widget.LivePreviewInteractionLayerWidget;

public final class InteractionSelectRunnable implements Runnable {
    public final LivePreviewInteractionLayerWidget widget;

    public InteractionSelectRunnable(LivePreviewInteractionLayerWidget livePreviewInteractionLayerWidget) {
        this.widget = livePreviewInteractionLayerWidget;
    }

    @Override
    public final void run() {
        TraceSection.begin("LivePreviewInteractionLayerWidget@4dc8.onViewHolderSelected$1");
        try {
            LivePreviewInteractionLayerWidget livePreviewInteractionLayerWidget = this.widget;
            boolean requireShowing = SettingsHelper.isEnabled(livePreviewInteractionLayerWidget.key);
            MainThreadExecutor7.postDelayed(new InteractionLoadRunnable(livePreviewInteractionLayerWidget, requireShowing, true), livePreviewInteractionLayerWidget, 0L);
        } catch (Throwable th) {
            // Only throwables that ExceptionFilter does not ignore escape; ignored ones still let
            // the trace section close below.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceSection.end("LivePreviewInteractionLayerWidget@4dc8.onViewHolderSelected$1");
    }
}

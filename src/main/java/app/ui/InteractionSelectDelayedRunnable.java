/*
 * A task run on view holder selection that refreshes the interaction layer widget's toggle
 * sub-widget inside a trace section. It reads requireShowing from SettingsHelper and always passes
 * true as updateBcToggle's second argument. Unlike InteractionDelayedInvoker, it does not check
 * isDestroyed first.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.widget.LivePreviewInteractionLayerWidget;

public final class InteractionSelectDelayedRunnable implements Runnable {
    public final LivePreviewInteractionLayerWidget widget;

    public InteractionSelectDelayedRunnable(LivePreviewInteractionLayerWidget livePreviewInteractionLayerWidget) {
        this.widget = livePreviewInteractionLayerWidget;
    }

    @Override
    public final void run() {
        TraceSection.begin("LivePreviewInteractionLayerWidget@4dc8.onViewHolderSelected$2");
        try {
            LivePreviewInteractionLayerWidget livePreviewInteractionLayerWidget = this.widget;
            livePreviewInteractionLayerWidget.updateBcToggle(SettingsHelper.isEnabled(livePreviewInteractionLayerWidget.key), true);
        } catch (Throwable th) {
            // Only throwables that ExceptionFilter does not ignore escape; ignored ones still let
            // the trace section close below.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceSection.end("LivePreviewInteractionLayerWidget@4dc8.onViewHolderSelected$2");
    }
}

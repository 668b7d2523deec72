/*
 * A no-argument callback that refreshes an interaction layer widget's toggle sub-widget through
 * updateBcToggle, unless the widget is already destroyed.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.widget.LivePreviewInteractionLayerWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InteractionDelayedInvoker extends ArityLambda implements Function0<Unit> {
    public final LivePreviewInteractionLayerWidget widget;

    public InteractionDelayedInvoker(LivePreviewInteractionLayerWidget livePreviewInteractionLayerWidget) {
        super(0);
        this.widget = livePreviewInteractionLayerWidget;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        LivePreviewInteractionLayerWidget livePreviewInteractionLayerWidget = this.widget;
        if (!livePreviewInteractionLayerWidget.isDestroyed) {
            boolean requireShowing = SettingsHelper.isEnabled(livePreviewInteractionLayerWidget.key);
            // The second argument is true when ConfigTabEligibility rejects the key's tab;
            // InteractionSelectDelayedRunnable instead always passes true.
            livePreviewInteractionLayerWidget.updateBcToggle(requireShowing, !ConfigTabEligibility.isEligibleTab(this.widget.key));
        }
        return Unit.INSTANCE;
    }
}

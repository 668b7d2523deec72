/*
 * A no-argument callback that starts the two-stage sub-widget load by posting an
 * InteractionLoadRunnable with a delay of 0 for the interaction layer widget.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.widget.LivePreviewInteractionLayerWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InteractionSelectInvoker extends ArityLambda implements Function0<Unit> {
    public final LivePreviewInteractionLayerWidget widget;

    public InteractionSelectInvoker(LivePreviewInteractionLayerWidget livePreviewInteractionLayerWidget) {
        super(0);
        this.widget = livePreviewInteractionLayerWidget;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        LivePreviewInteractionLayerWidget livePreviewInteractionLayerWidget = this.widget;
        boolean requireShowing = SettingsHelper.isEnabled(livePreviewInteractionLayerWidget.key);
        // Deferral to idle is requested only for tabs that ConfigTabEligibility rejects; eligible
        // tabs load directly, subject to requireShowing.
        boolean deferUntilIdle = !ConfigTabEligibility.isEligibleTab(this.widget.key);
        MainThreadExecutor7.postDelayed(new InteractionLoadRunnable(livePreviewInteractionLayerWidget, requireShowing, deferUntilIdle), livePreviewInteractionLayerWidget, 0L);
        return Unit.INSTANCE;
    }
}

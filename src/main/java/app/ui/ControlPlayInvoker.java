/*
 * A no-argument callback that recomputes the play state of a control play layer widget. It reads
 * requireShowing from SettingsHelper for the widget's key. The second argument to updatePlayState
 * is true exactly when ConfigTabEligibility rejects that key's tab.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.widget.LivePreviewControlPlayLayerWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ControlPlayInvoker extends ArityLambda implements Function0<Unit> {
    public final LivePreviewControlPlayLayerWidget widget;

    public ControlPlayInvoker(LivePreviewControlPlayLayerWidget livePreviewControlPlayLayerWidget) {
        super(0);
        this.widget = livePreviewControlPlayLayerWidget;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        LivePreviewControlPlayLayerWidget livePreviewControlPlayLayerWidget = this.widget;
        boolean requireShowing = SettingsHelper.isEnabled(livePreviewControlPlayLayerWidget.key);
        // ControlSelectRunnable always passes true here; this callback negates the tab check, so
        // an eligible tab passes false.
        livePreviewControlPlayLayerWidget.updatePlayState(requireShowing, !ConfigTabEligibility.isEligibleTab(this.widget.key));
        return Unit.INSTANCE;
    }
}

/*
 * Decision handler that turns the public screen's animation on or off. A nonzero value clears the
 * animation state, drops any pending load and marks animation suppressed. Zero reapplies the
 * widget's current display state and lifts suppression.
 */
package app.ui;

import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget;

public final class PublicScreenStateListener implements DecisionHandler {
    public final PublicScreenWidget widget;

    public PublicScreenStateListener(PublicScreenWidget publicScreenWidget) {
        this.widget = publicScreenWidget;
    }

    @Override // app.ui.DecisionHandler
    public final void handle(SceneRequest sceneRequest) {
        PublicScreenWidget publicScreenWidget = this.widget;
        // The value must be a Number or the cast fails; every nonzero value, including negatives,
        // counts as suppress.
        if (((Number) sceneRequest.value).intValue() != 0) {
            publicScreenWidget.applyAnimationState(null);
            publicScreenWidget.listController.clearPendingLoad();
            publicScreenWidget.animationSuppressed = true;
            return;
        }
        // Restores whatever display state the widget holds now, not the state from when
        // suppression began.
        publicScreenWidget.applyAnimationState(publicScreenWidget.displayState);
        publicScreenWidget.animationSuppressed = false;
    }
}

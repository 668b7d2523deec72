/*
 * On animation end, sets the short effect panel's view to the stored height; unlike the tall
 * panel's listener, it leaves the animator's listeners attached.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class PanelFadeEndListener extends AnimatorListenerAdapter {

    public final ConstraintEffectPanelShort panel;
    public final int height;

    public PanelFadeEndListener(ConstraintEffectPanelShort panel, int i) {
        this.panel = panel;
        this.height = i;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        View panelView = this.panel.panelView;
        LiveUtilsKt.setHeight(this.height, panelView);
    }
}

/*
 * Animator listener that, when a height animation on the tall effect panel ends, detaches every
 * listener from that animator and sets the panel view to the stored final height.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

public final class PanelAnimationEndListener extends AnimatorListenerAdapter {

    public final ValueAnimator animator;
    public final ConstraintEffectPanelTall panel;
    public final int height;

    public PanelAnimationEndListener(ValueAnimator animator,
                                     ConstraintEffectPanelTall panel, int i) {
        this.animator = animator;
        this.panel = panel;
        this.height = i;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Removing all listeners, this one included, means later runs of the same animator no
        // longer trigger this end action.
        this.animator.removeAllListeners();
        View panelView = this.panel.panelView;
        LiveUtilsKt.setHeight(this.height, panelView);
    }
}

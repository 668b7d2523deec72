/*
 * Animator listener for the combo progress bar. It makes the bar container visible when the
 * animation starts, then shrinks the bar and hides the combo count when it ends.
 */
package app.ui;

import android.animation.Animator;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ComboBarHideListener extends app.ui.BaseAnimatorListener {
    public final ComboProgressAnimationView owner;
    public final long duration;

    public ComboBarHideListener(ComboProgressAnimationView view, long duration) {
        owner = view;
        this.duration = duration;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // The container getter can return null, in which case the start callback changes nothing.
        // The 0 passed below equals View.VISIBLE.
        ConstraintLayout barContainer = owner.getComboProgressBarContainerFromXml();
        if (barContainer != null) {
            ViewVisibilityUtils.setVisibility(0, barContainer);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Both follow-up animations receive the same duration given to this listener.
        owner.shrinkProgressBar(duration);
        owner.hideComboCount(duration);
    }
}

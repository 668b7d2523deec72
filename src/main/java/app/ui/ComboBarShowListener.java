/*
 * Animator listener for the combo progress bar. It makes the bar container visible at start, then
 * shrinks the bar and hides the combo count at end.
 */
package app.ui;

import android.animation.Animator;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ComboBarShowListener extends app.ui.BaseAnimatorListener {
    public final ComboProgressAnimationView owner;
    public final long duration;

    public ComboBarShowListener(ComboProgressAnimationView view, long duration) {
        owner = view;
        this.duration = duration;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // A null container is skipped, so the start callback does nothing. The 0 passed below
        // equals View.VISIBLE.
        ConstraintLayout barContainer = owner.getComboProgressBarContainerFromXml();
        if (barContainer != null) {
            ViewVisibilityUtils.setVisibility(0, barContainer);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The shrink and the hide both use the duration stored at construction.
        owner.shrinkProgressBar(duration);
        owner.hideComboCount(duration);
    }
}

/*
 * Animator listener that sets a list's and its constraint layout's visibility around a show or
 * hide animation, chosen by showOnStart. When showing, the list becomes visible at start and, if
 * cancelled, is reset with zero Y translation. When hiding, both views become invisible on end and
 * on cancel.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintVisibilityListener extends AnimatorListenerAdapter {
    public final boolean showOnStart;

    public final PowerList powerList;

    public final ConstraintLayout constraintLayout;

    public ConstraintVisibilityListener(boolean showOnStart, PowerList powerList, ConstraintLayout constraintLayout) {
        this.showOnStart = showOnStart;
        this.powerList = powerList;
        this.constraintLayout = constraintLayout;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
        if (!this.showOnStart) {
            // 4 is View.INVISIBLE, so both views keep their layout space.
            ViewUtils5.setListVisibility(4, this.powerList);
            ViewUtils5.setLayoutVisibility(4, this.constraintLayout);
        } else {
            PowerList powerList = this.powerList;
            ViewAttachTracker.resetView(powerList);
            // A cancelled show snaps the list to zero translation instead of leaving it part-way.
            powerList.setTranslationY(0.0f);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Android also calls end after a cancel; for a hide this repeats the same settings.
        if (!this.showOnStart) {
            ViewUtils5.setListVisibility(4, this.powerList);
            ViewUtils5.setLayoutVisibility(4, this.constraintLayout);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        if (this.showOnStart) {
            // 0 is View.VISIBLE; the layout's visibility is left unchanged on show.
            ViewUtils5.setListVisibility(0, this.powerList);
        }
    }
}

package app.ui;

import android.animation.Animator;

import com.bytedance.ies.sdk.widgets.ConstraintProperty;

/**
 * Animator listener that changes the overlapping-rendering hint on two ConstraintProperty targets
 * at animation start and end, each guarded by its own flag; cancel and repeat are ignored.
 */
public final class ForwardingAnimatorListener implements Animator.AnimatorListener {
    public final ConstraintProperty endTarget;
    public final boolean forwardEnd;
    public final boolean forwardStart;
    public final ConstraintProperty startTarget;

    public ForwardingAnimatorListener(boolean z, ConstraintProperty constraintProperty, boolean z2, ConstraintProperty constraintProperty2) {
        this.forwardEnd = z;
        this.endTarget = constraintProperty;
        this.forwardStart = z2;
        this.startTarget = constraintProperty2;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Acts only when forwardEnd is false, the opposite sense of the start check below;
        // endTarget is then forced to report overlapping rendering.
        if (!this.forwardEnd) {
            this.endTarget.forceHasOverlappingRenderingCompat(true);
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // When forwardStart is true, startTarget is forced to report no overlapping rendering as
        // the animation begins.
        if (this.forwardStart) {
            this.startTarget.forceHasOverlappingRenderingCompat(false);
        }
    }

    /**
     * Nothing is needed here, because the platform still calls onAnimationEnd after a cancel.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }
}

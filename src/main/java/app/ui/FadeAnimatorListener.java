/*
 * Animator listener that hides hideTarget when the animation ends and resets viewB and viewC
 * through PlayAnimationHandler when it is cancelled. Start and repeat events do nothing.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

public final class FadeAnimatorListener implements Animator.AnimatorListener {
    public final View hideTarget;
    public final PlayAnimationHandler animationHandler;
    public final View viewB;
    public final View viewC;

    public FadeAnimatorListener(View hideTarget, PlayAnimationHandler animationHandler, View viewB, View viewC) {
        this.hideTarget = hideTarget;
        this.animationHandler = animationHandler;
        this.viewB = viewB;
        this.viewC = viewC;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Android's Animator.cancel also calls onAnimationEnd after this, so a cancelled run both
        // resets these views and hides hideTarget.
        PlayAnimationHandler.resetView(this.viewB);
        PlayAnimationHandler.resetView(this.viewC);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        LiveUtilsKt.setGone(this.hideTarget);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}

/*
 * Whether the animation ends or is cancelled, calls LottieAnimationHelper.sync with the stored
 * handler and view. Both outcomes reach the same final state.
 */
package app.ui;

import android.animation.Animator;

import X._154m;

public final class CompleteAnimListener extends AnimationListenerBase {
    public final AnimationHandler3 handler;
    public final _154m animationView;

    public CompleteAnimListener(AnimationHandler3 handler, _154m animationView) {
        this.handler = handler;
        this.animationView = animationView;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        LottieAnimationHelper.sync(handler, animationView);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        LottieAnimationHelper.sync(handler, animationView);
    }
}

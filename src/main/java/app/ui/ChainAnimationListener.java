/*
 * Routes both the end and the cancellation of an animation to the same step:
 * LottieAnimationHelper.sync with the stored handler and animation view. Either outcome therefore
 * leaves the handler and view treated alike.
 */
package app.ui;

import android.animation.Animator;

import X._154m;

public final class ChainAnimationListener extends AnimationListenerBase {
    public final AnimationHandler3 handler;
    public final _154m animationView;

    public ChainAnimationListener(AnimationHandler3 handler, _154m animationView) {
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

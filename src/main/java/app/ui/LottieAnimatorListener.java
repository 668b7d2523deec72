/*
 * Logs animation events for a tagged animation view. On cancel or on end it removes the view from
 * its parent and unregisters itself. Each of those two handlers does the full cleanup, so
 * whichever fires first detaches the view, and after that the listener gets no further events from
 * that view.
 */
package app.ui;

import android.animation.Animator;

import X._154m;

public final class LottieAnimatorListener implements Animator.AnimatorListener {
    public final String tag;
    public final _154m animationView;

    @Override
    public void onAnimationCancel(Animator animator) {
        Logger.debug("LottieLoader", "lottie onAnimationCancel: " + this.tag);
        MultiGuestUtilKt.removeFromParent(this.animationView);
        this.animationView.removeAnimatorListener(this);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Logger.debug("LottieLoader", "lottie onAnimationEnd: " + this.tag);
        MultiGuestUtilKt.removeFromParent(this.animationView);
        this.animationView.removeAnimatorListener(this);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Logger.debug("LottieLoader", "lottie onAnimationStart: " + this.tag);
    }

    public LottieAnimatorListener(_154m animationView, String tag) {
        this.tag = tag;
        this.animationView = animationView;
    }
}

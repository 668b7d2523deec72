/*
 * Whether an animation ends or is cancelled, calls LottieAnimationHelper.sync with the stored
 * handler and view. It then logs which of the two outcomes happened through GeniusDefaults.log.
 */
package app.ui;

import android.animation.Animator;

import X._154m;

public final class LottieSyncListener extends AnimationListenerBase {
    public final AnimationHandler3 handler;
    public final _154m animationView;

    public LottieSyncListener(AnimationHandler3 handler, _154m animationView) {
        this.handler = handler;
        this.animationView = animationView;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        LottieAnimationHelper.sync(handler, animationView);
        GeniusDefaults.log("onAnimationCancel");
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        LottieAnimationHelper.sync(handler, animationView);
        GeniusDefaults.log("onAnimationEnd");
    }
}

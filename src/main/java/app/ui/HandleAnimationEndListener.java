/*
 * Turns the end of a Lottie animation into a result. When the animation ends or is cancelled, it
 * resolves the emitter with the same view and then detaches itself. The next step therefore
 * receives the view either way, and the start event is only logged.
 */
package app.ui;

import android.animation.Animator;

public final class HandleAnimationEndListener extends AnimationListenerBase {
    public final ResolveEmitter<LottieView> $emitter;
    public final LottieView $lottieView;
    public final FlyingPathController this_run;

    public HandleAnimationEndListener(FlyingPathController flyingPathController, LottieView lottieView, ResolveEmitter<LottieView> resolveEmitter) {
        this.this_run = flyingPathController;
        this.$lottieView = lottieView;
        this.$emitter = resolveEmitter;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.this_run.log("handleAnimation onAnimationStart");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.this_run.log("handleAnimation onAnimationEnd");
        this.$emitter.onSuccess(this.$lottieView);
        this.$lottieView.removeAnimatorListener(this);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.this_run.log("handleAnimation onAnimationCancel");
        // Cancel is handled like end, so an interrupted step still passes the view on instead of
        // failing.
        this.$emitter.onSuccess(this.$lottieView);
        this.$lottieView.removeAnimatorListener(this);
    }
}

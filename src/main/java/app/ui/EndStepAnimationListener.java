/*
 * Ends the last flying step. On either end or cancel, it detaches itself, resets and hides the
 * Lottie view, and hands the view to the controller's recycler when there is one. It then resolves
 * the emitter with true, so an interrupted playback still completes the chain.
 */
package app.ui;

import android.animation.Animator;

public final class EndStepAnimationListener extends AnimationListenerBase {
    public final ResolveEmitter<Boolean> $it;
    public final LottieView $lottieView;
    public final FlyingPathController this_run;

    public EndStepAnimationListener(FlyingPathController flyingPathController, LottieView lottieView, DownloadEmitter downloadEmitter) {
        this.this_run = flyingPathController;
        this.$lottieView = lottieView;
        this.$it = downloadEmitter;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.this_run.log("handleAnimation endStep onAnimationEnd");
        // Detaching first keeps a recycled view from calling this listener again when it is
        // reused.
        this.$lottieView.removeAnimatorListener(this);
        ViewHelper.reset(this.$lottieView);
        ViewHelper.setVisible(this.$lottieView, false);
        LottieViewRecycler viewRecycler = this.this_run.viewRecycler;
        if (viewRecycler != null) {
            viewRecycler.recycle(this.$lottieView);
        }
        this.$it.onSuccess(true);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.this_run.log("handleAnimation endStep onAnimationCancel");
        this.$lottieView.removeAnimatorListener(this);
        ViewHelper.reset(this.$lottieView);
        ViewHelper.setVisible(this.$lottieView, false);
        LottieViewRecycler viewRecycler = this.this_run.viewRecycler;
        if (viewRecycler != null) {
            viewRecycler.recycle(this.$lottieView);
        }
        this.$it.onSuccess(true);
    }
}

/*
 * Completion hook that hides the captured animation view and resets its animation, without
 * chaining any further callback.
 */
package app.ui;

public final class HideAnimationCallback implements CompletionCallback {
    public final LottieView animView;

    public HideAnimationCallback(LottieView lottieAnimationView) {
        this.animView = lottieAnimationView;
    }

    @Override // app.ui.CompletionCallback
    public final void run() {
        LiveUtilsKt.setGone(this.animView);
        TakeStageViewUtils.resetLottieAnimation(this.animView);
    }
}

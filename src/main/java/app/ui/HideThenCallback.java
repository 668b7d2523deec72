/*
 * Hides and resets the animation view, then runs the next ActionCallback. That callback is called
 * without a null check, so it must be non-null; the constructor accepts an AnimationEndListener in
 * that role.
 */
package app.ui;

public final class HideThenCallback implements ActionCallback {
    public final LottieView animView;
    public final ActionCallback nextCallback;

    public HideThenCallback(LottieView lottieAnimationView, AnimationEndListener endListener) {
        this.animView = lottieAnimationView;
        this.nextCallback = endListener;
    }

    @Override // app.ui.ActionCallback
    public final void run() {
        LiveUtilsKt.setGone(this.animView);
        TakeStageViewUtils.resetLottieAnimation(this.animView);
        this.nextCallback.run();
    }
}

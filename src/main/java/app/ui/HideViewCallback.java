/*
 * Completion hook that hides and resets an animation view and then runs an optional next
 * CompletionCallback.
 */
package app.ui;

public final class HideViewCallback implements CompletionCallback {
    public final LottieView animView;
    public final CompletionCallback nextCallback;

    public HideViewCallback(LottieView lottieAnimationView, CompletionCallback completionCallback) {
        this.animView = lottieAnimationView;
        this.nextCallback = completionCallback;
    }

    @Override // app.ui.CompletionCallback
    public final void run() {
        // Hiding and resetting come before the chained call, so the next step starts with the
        // animation already cleared; a null next callback just ends the chain.
        LiveUtilsKt.setGone(this.animView);
        TakeStageViewUtils.resetLottieAnimation(this.animView);
        CompletionCallback next = this.nextCallback;
        if (next != null) {
            next.run();
        }
    }
}

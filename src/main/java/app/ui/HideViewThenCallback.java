/*
 * Completion hook that hides and resets an animation view, then runs the next CompletionCallback
 * if one was given.
 */
package app.ui;

public final class HideViewThenCallback implements CompletionCallback {
    public final LottieView animView;
    public final CompletionCallback nextCallback;

    public HideViewThenCallback(LottieView lottieAnimationView, CompletionCallback completionCallback) {
        this.animView = lottieAnimationView;
        this.nextCallback = completionCallback;
    }

    @Override // app.ui.CompletionCallback
    public final void run() {
        // The view is cleared first, so the chained hook never sees it still shown; on the win
        // path the chained callback is null, so the chain stops here.
        LiveUtilsKt.setGone(this.animView);
        TakeStageViewUtils.resetLottieAnimation(this.animView);
        CompletionCallback next = this.nextCallback;
        if (next != null) {
            next.run();
        }
    }
}

/*
 * Completion hook for a losing result. run fades the captured view out through the shared
 * StageAnimator and passes a HideViewCallback as the fade's hook. That hook hides and resets the
 * animation view, then runs the optional follow-up callback.
 */
package app.ui;

import android.view.View;

public final class FadeOutLoseCallback implements CompletionCallback {
    public final CompletionCallback callback;
    public final LottieView animView;
    public final StageAnimator stageAnimator;
    public final View view;

    public FadeOutLoseCallback(StageAnimator stageAnimator, View view, LottieView lottieAnimationView, CompletionCallback completionCallback) {
        this.stageAnimator = stageAnimator;
        this.view = view;
        this.animView = lottieAnimationView;
        this.callback = completionCallback;
    }

    @Override // app.ui.CompletionCallback
    public final void run() {
        this.stageAnimator.fadeView(this.view, false, new HideViewCallback(this.animView, this.callback));
    }
}

/*
 * Completion hook for a winning result. run fades the captured view out through the StageAnimator
 * and hands it a HideViewThenCallback. That callback hides and resets the animation view, then
 * runs the follow-up callback if one was given.
 */
package app.ui;

import android.view.View;

public final class FadeOutWinCallback implements CompletionCallback {
    public final CompletionCallback callback;
    public final LottieView animView;
    public final StageAnimator stageAnimator;
    public final View view;

    public FadeOutWinCallback(StageAnimator stageAnimator, View view, LottieView lottieAnimationView, CompletionCallback completionCallback) {
        this.stageAnimator = stageAnimator;
        this.view = view;
        this.animView = lottieAnimationView;
        this.callback = completionCallback;
    }

    @Override // app.ui.CompletionCallback
    public final void run() {
        this.stageAnimator.fadeView(this.view, false, new HideViewThenCallback(this.animView, this.callback));
    }
}

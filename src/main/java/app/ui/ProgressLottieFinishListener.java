/*
 * Handles the load result of the finish Lottie animation for one LetsDanceMainSpotBizViewElement.
 * A failed load detaches and cancels the view and clears finishLottiePlaying. A successful load
 * attaches the view to the layout, replaces the element's finishListener with a new animator
 * listener, and plays the full 0-to-1 range from the start.
 */
package app.ui;

import app.ui.lambda.LottieAnimatorListener;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProgressLottieFinishListener implements FinishCallback6 {
    public final LottieView animation;
    public final ConstraintLayout layout;
    public final LetsDanceMainSpotBizViewElement element;

    public ProgressLottieFinishListener(LottieView lottieAnimationView, ConstraintLayout constraintLayout, LetsDanceMainSpotBizViewElement letsDanceMainSpotBizViewElement) {
        this.animation = lottieAnimationView;
        this.layout = constraintLayout;
        this.element = letsDanceMainSpotBizViewElement;
    }

    @Override
    public final void onFinish(boolean res) {
        if (!res) {
            MultiGuestUtilKt.removeFromParent(this.animation);
            this.animation.cancelAnimation();
            this.element.finishLottiePlaying = false;
            return;
        }
        MultiGuestUtilKt.addViewSafely(-1, this.animation, this.layout);
        LottieAnimatorListener lottieAnimatorListener = new LottieAnimatorListener(this.animation, this.element, 5);
        // The old listener is removed before the new one is stored, so only one finish listener
        // stays attached to this view.
        LottieAnimatorListener lottieAnimatorListener2 = this.element.finishListener;
        if (lottieAnimatorListener2 != null) {
            this.animation.removeAnimatorListener(lottieAnimatorListener2);
        }
        this.element.finishListener = lottieAnimatorListener;
        // Resetting the range and the progress drops any earlier clamp, so playback begins at 0
        // even if the view was used before.
        this.animation.setMinAndMaxProgress(0.0f, 1.0f);
        this.animation.setProgress(0.0f);
        this.animation.addAnimatorListener(lottieAnimatorListener);
        this.animation.playAnimation();
    }
}

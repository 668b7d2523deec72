/*
 * Handles the load result of the countdown Lottie animation for one
 * LetsDanceMainSpotBizViewElement. A failed load detaches and cancels the view, then clears the
 * element's countdownListener and countdownPlaying flag. A successful load attaches the view to
 * the layout, swaps a fresh animator listener into the element, and plays from a clamped start
 * progress to the end. The element's countdownListener field is the shared state here: at most one
 * listener is kept registered on the view through it.
 */
package app.ui;

import app.ui.lambda.LottieAnimatorListener;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CountdownLottieFinishListener implements FinishCallback6 {
    public final LottieView animation;
    public final ConstraintLayout layout;
    public final LetsDanceMainSpotBizViewElement element;
    public final Float startProgress;

    public CountdownLottieFinishListener(LottieView lottieAnimationView, ConstraintLayout constraintLayout, LetsDanceMainSpotBizViewElement letsDanceMainSpotBizViewElement, Float f) {
        this.animation = lottieAnimationView;
        this.layout = constraintLayout;
        this.element = letsDanceMainSpotBizViewElement;
        this.startProgress = f;
    }

    @Override
    public final void onFinish(boolean res) {
        Logger26.info(
                "LetsDanceMainSpotBizViewElement",
                StringBuilderUtils.toText(
                        StringBuilderUtils.newBuilder()
                                .append("countdown lottie load result = ")
                                .append(res)
                ));
        if (!res) {
            // The view is detached before it is cancelled, and the stored listener is removed, so
            // a failed load leaves nothing attached to the layout or to the animation.
            MultiGuestUtilKt.removeFromParent(this.animation);
            this.animation.cancelAnimation();
            LottieAnimatorListener lottieAnimatorListener = this.element.countdownListener;
            if (lottieAnimatorListener != null) {
                this.animation.removeAnimatorListener(lottieAnimatorListener);
            }
            this.element.countdownListener = null;
            this.element.countdownPlaying = false;
            return;
        }
        MultiGuestUtilKt.addViewSafely(-1, this.animation, this.layout);
        LottieAnimatorListener lottieAnimatorListener2 = new LottieAnimatorListener(this.animation, this.element, 4);
        // The previous listener is removed before the new one is stored and added, so repeated
        // loads do not stack listeners on the same view.
        LottieAnimatorListener lottieAnimatorListener3 = this.element.countdownListener;
        if (lottieAnimatorListener3 != null) {
            this.animation.removeAnimatorListener(lottieAnimatorListener3);
        }
        this.element.countdownListener = lottieAnimatorListener2;
        this.animation.addAnimatorListener(lottieAnimatorListener2);
        Float f = this.startProgress;
        // A null start progress means starting from 0. Other values are clamped into 0..1: for
        // example, 1.4 becomes 1.0, and only the last frame plays.
        float fClamp = MathUtils4.clamp(f != null ? f.floatValue() : 0.0f, 0.0f, 1.0f);
        // Setting the minimum to the start value keeps playback from going back before it, and
        // setProgress jumps to that point before play.
        this.animation.setMinAndMaxProgress(fClamp, 1.0f);
        this.animation.setProgress(fClamp);
        Logger26.debug(
                "jdoe-test",
                StringBuilderUtils.toText(
                        StringBuilderUtils.newBuilder()
                                .append("LetsDanceMainSpotBizViewElement countdown lottie progress = ")
                                .append(this.animation.getProgress())
                ));
        this.animation.playAnimation();
    }
}

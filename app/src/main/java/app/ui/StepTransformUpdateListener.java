/*
 * Moves a Lottie view along one animation step, once per frame: its scale falls linearly from 1 to
 * the target scale, while its translation grows linearly from 0 to the target offset.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.airbnb.lottie.LottieAnimationView;

public final class StepTransformUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final LottieAnimationView $lottieAnimationView;
    public final float $scale;
    public final float $translateX;
    public final float $translateY;

    public StepTransformUpdateListener(float scale, LottieAnimationView lottieAnimationView, float translateX, float translateY) {
        this.$scale = scale;
        this.$lottieAnimationView = lottieAnimationView;
        this.$translateX = translateX;
        this.$translateY = translateY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Linear blend from 1 down to the target scale; e.g. target 0.5 at fraction 0.4 gives 1 -
        // 0.5 * 0.4 = 0.8, and fraction 1 gives exactly 0.5.
        float currentScale = 1.0f - ((1.0f - this.$scale) * valueAnimator.getAnimatedFraction());
        // A NaN scale is skipped so the view keeps its last scale, while the translation below
        // still updates.
        if (!Float.isNaN(currentScale)) {
            ViewUtils.setScaleX(this.$lottieAnimationView, currentScale);
            ViewUtils.setScaleY(this.$lottieAnimationView, currentScale);
        }
        ViewUtils.setTranslationX(this.$lottieAnimationView, this.$translateX * valueAnimator.getAnimatedFraction());
        ViewUtils.setTranslationY(this.$lottieAnimationView, this.$translateY * valueAnimator.getAnimatedFraction());
    }
}

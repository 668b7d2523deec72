/*
 * Finishes a digit flip: when the animator set ends, both texts are set to the view's current
 * value and made fully opaque, so whichever text stays on screen shows the settled digit.
 */
package app.ui;

import android.animation.Animator;

import androidx.annotation.NonNull;

/**
 * Restores both digit texts to the current value once the flip animation ends.
 */
public final class FlipDigitAnimatorListener implements Animator.AnimatorListener {

    public final FlipDigitView digitView;

    public FlipDigitAnimatorListener(FlipDigitView digitView) {
        this.digitView = digitView;
    }

    @Override
    public final void onAnimationCancel(@NonNull Animator animation) {
    }

    @Override
    public final void onAnimationEnd(@NonNull Animator animation) {
        // Reads currentValue at end time, which setValue has already updated to the new digit
        // after starting the animation.
        digitView.topText.setText(String.valueOf(digitView.currentValue));
        digitView.bottomText.setText(String.valueOf(digitView.currentValue));
        ViewUtils.setAlpha(digitView.topText, 1.0f);
        ViewUtils.setAlpha(digitView.bottomText, 1.0f);
    }

    @Override
    public final void onAnimationRepeat(@NonNull Animator animation) {
    }

    @Override
    public final void onAnimationStart(@NonNull Animator animation) {
    }
}

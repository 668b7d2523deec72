/*
 * Drives a view from animated Float values by setting its height to each value and shifting it
 * down by the remaining distance, so its bottom edge stays in place while its top edge moves.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class HeightAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final float distance;

    public HeightAnimatorUpdateListener(View view, float distance) {
        this.view = view;
        this.distance = distance;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue instanceof Float) {
            Float value = Float.valueOf((float) (Float) animatedValue);
            if (value != null) {
                float floatValue = value.floatValue();
                // Example: with distance 100 and value 40, translationY becomes 60 and height
                // becomes 40, so the bottom stays at 100. Frames whose value is not a Float change
                // nothing.
                ViewUtils5.setTranslationY(view, distance - floatValue);
                ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
                // The cast truncates, so a value of 40.7 gives a height of 40.
                layoutParams.height = (int) floatValue;

                ViewUtils5.setLayoutParams(view, layoutParams);
            }
        }
    }
}

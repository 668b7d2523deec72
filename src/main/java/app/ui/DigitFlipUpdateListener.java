/*
 * Turns each frame's animated fraction into vertical offsets for the two texts of a FlipDigitView,
 * so the old digit slides up out of view while the new one rises into place.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Moves the old digit up and the new digit in from below as the flip progresses.
 */
public final class DigitFlipUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final FlipDigitView digitView;

    public DigitFlipUpdateListener(FlipDigitView digitView) {
        this.digitView = digitView;
    }

    @Override
    public final void onAnimationUpdate(@NonNull ValueAnimator animation) {
        Object value = animation.getAnimatedValue();
        float progress = (Float) value;
        FlipDigitView view = digitView;
        View top = view.topText;
        // Example with a measured height of 100 and progress 0.25: top moves to -25 and bottom to
        // 75; at progress 1 top sits at -100 and bottom at 0.
        float translateTop = -view.getMeasuredHeight() * progress;
        ViewTranslationHook.beforeTranslation(top);
        top.setTranslationY(translateTop);
        View bottom = view.bottomText;
        float translateBottom = view.getMeasuredHeight() - view.getMeasuredHeight() * progress;
        ViewTranslationHook.beforeTranslation(bottom);
        bottom.setTranslationY(translateBottom);
    }
}

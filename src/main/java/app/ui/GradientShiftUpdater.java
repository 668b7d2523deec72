/*
 * Slides a LinearGradient horizontally across a TextLayoutView on each animator frame by
 * translating the gradient's local matrix, then invalidating the view so it redraws with the new
 * offset.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Matrix;

public final class GradientShiftUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final Matrix matrix;
    public final TextLayoutView view;
    public final int multiplier;
    public final LinearGradient gradient;

    public GradientShiftUpdater(Matrix matrix, TextLayoutView textView, int multiplier, LinearGradient gradient) {
        this.matrix = matrix;
        view = textView;
        this.multiplier = multiplier;
        this.gradient = gradient;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Offset is (3f − 2) × width × multiplier; with width 100 and multiplier 1, f=0 gives −200
        // and f=1 gives +100, and a negative multiplier reverses the direction.
        matrix.setTranslate(((3 * valueAnimator.getAnimatedFraction()) - 2) * view.getWidth() * multiplier, 0.0f);
        gradient.setLocalMatrix(matrix);
        view.invalidate();
    }
}

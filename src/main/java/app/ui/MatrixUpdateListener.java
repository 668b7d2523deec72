/*
 * On each animator frame, sets the view's image matrix to a linear blend of two nine-value arrays,
 * weighted by the animated fraction, and then redraws the view. The listener reads startValues and
 * targetValues on every frame and writes currentValues, which stay shared with whoever built it.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class MatrixUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final float[] currentValues;
    public final float[] startValues;
    public final float[] targetValues;
    public final ZoomableImageView view;

    public MatrixUpdateListener(final float[] currentValues, final float[] startValues, final float[] targetValues, final ZoomableImageView view) {
        this.currentValues = currentValues;
        this.startValues = startValues;
        this.targetValues = targetValues;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final float v = valueAnimator.getAnimatedFraction();
        for (int i = 0; i < 9; i++) {
            // Each array needs at least nine entries; fraction 0 yields the start values and
            // fraction 1 yields the target values.
            currentValues[i] = startValues[i] + (targetValues[i] - startValues[i]) * v;
        }

        view.imageMatrix.setValues(currentValues);
        // Without invalidate, the new matrix would not show until something else triggers a
        // redraw.
        view.invalidate();
    }
}

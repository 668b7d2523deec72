/*
 * Fits the child uniformly inside the rect by the smaller axis ratio, anchored at the rect's
 * top-left corner, so any margin falls to the right or below.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.Rect;

public final class FitStartScaleType extends AbstractScaleType {
    public static final FitStartScaleType INSTANCE = new FitStartScaleType();

    @Override
    public final void applyScale(Matrix matrix, Rect rect, int childWidth, int childHeight, float focusX, float focusY, float scaleX, float scaleY) {
        float min = Math.min(scaleX, scaleY);
        float left = (float) rect.left;
        float top = (float) rect.top;
        matrix.setScale(min, min);
        // For non-negative rect edges this rounding leaves the integer edge unchanged.
        matrix.postTranslate((float) ((int) (left + 0.5f)), (float) ((int) (top + 0.5f)));
    }

    @Override
    public final String toString() {
        return "fit_start";
    }
}

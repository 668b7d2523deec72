/*
 * Subclasses only supply applyScale. getScaleMatrix works out the per-axis ratios of rect size to
 * child size, passes them in, and returns the caller's matrix filled in place. A zero child
 * dimension yields an infinite or NaN ratio, because float division does not throw.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.Rect;

public abstract class AbstractScaleType implements ScaleType {
    public abstract void applyScale(Matrix matrix, Rect rect, int childWidth, int childHeight, float focusX, float focusY, float scaleX, float scaleY);

    @Override
    public final Matrix getScaleMatrix(float focusX, float focusY, int childWidth, int childHeight, Rect rect, Matrix matrix) {
        applyScale(matrix, rect, childWidth, childHeight, focusX, focusY, ((float) rect.width()) / ((float) childWidth), ((float) rect.height()) / ((float) childHeight));
        return matrix;
    }
}

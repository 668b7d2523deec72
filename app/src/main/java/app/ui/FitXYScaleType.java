/*
 * Stretches the child to fill the rect exactly by scaling each axis by its own ratio, so the
 * aspect ratio is not kept, and places it at the rect's top-left.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.Rect;

public final class FitXYScaleType extends AbstractScaleType {
    public static final FitXYScaleType INSTANCE = new FitXYScaleType();

    @Override
    public final void applyScale(Matrix matrix, Rect rect, int childWidth, int childHeight, float focusX, float focusY, float scaleX, float scaleY) {
        float left = (float) rect.left;
        float top = (float) rect.top;
        matrix.setScale(scaleX, scaleY);
        matrix.postTranslate((float) ((int) (left + 0.5f)), (float) ((int) (top + 0.5f)));
    }

    @Override
    public final String toString() {
        return "fit_xy";
    }
}

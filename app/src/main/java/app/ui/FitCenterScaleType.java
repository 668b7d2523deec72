/*
 * Fits the child uniformly inside the rect by the smaller axis ratio and centres it. One axis
 * fills the rect exactly and the other leaves equal margins on both sides.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.Rect;

public final class FitCenterScaleType extends AbstractScaleType {
    public static final FitCenterScaleType INSTANCE = new FitCenterScaleType();

    @Override
    public final void applyScale(Matrix matrix, Rect rect, int childWidth, int childHeight, float focusX, float focusY, float scaleX, float scaleY) {
        float min = Math.min(scaleX, scaleY);
        // Example: rect 200x100 and child 100x100 give ratios 2 and 1, so min is 1, left is
        // rect.left + 50 and top is rect.top.
        float left = ((float) rect.left) + ((((float) rect.width()) - (((float) childWidth) * min)) * 0.5f);
        float top = ((float) rect.top) + ((((float) rect.height()) - (((float) childHeight) * min)) * 0.5f);
        matrix.setScale(min, min);
        matrix.postTranslate((float) ((int) (left + 0.5f)), (float) ((int) (top + 0.5f)));
    }

    @Override
    public final String toString() {
        return "fit_center";
    }
}

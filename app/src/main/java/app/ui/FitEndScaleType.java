/*
 * Fits the child uniformly inside the rect by the smaller axis ratio and aligns it to the rect's
 * right and bottom edges.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.Rect;

public final class FitEndScaleType extends AbstractScaleType {
    public static final FitEndScaleType INSTANCE = new FitEndScaleType();

    @Override
    public final void applyScale(Matrix matrix, Rect rect, int childWidth, int childHeight, float focusX, float focusY, float scaleX, float scaleY) {
        float min = Math.min(scaleX, scaleY);
        // The full unused width and height are added rather than half, so the whole margin sits
        // before the child. With rect 200x100 and child 100x100, left is rect.left + 100.
        float left = ((float) rect.left) + (((float) rect.width()) - (((float) childWidth) * min));
        float top = ((float) rect.top) + (((float) rect.height()) - (((float) childHeight) * min));
        matrix.setScale(min, min);
        matrix.postTranslate((float) ((int) (left + 0.5f)), (float) ((int) (top + 0.5f)));
    }

    @Override
    public final String toString() {
        return "fit_end";
    }
}

/*
 * Fits the child uniformly inside the rect by the smaller axis ratio, with its left edge on the
 * rect's left edge and its bottom edge on the rect's bottom edge.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.Rect;

public final class FitBottomStartScaleType extends AbstractScaleType {
    public static final FitBottomStartScaleType INSTANCE = new FitBottomStartScaleType();

    @Override
    public final void applyScale(Matrix matrix, Rect rect, int childWidth, int childHeight, float focusX, float focusY, float scaleX, float scaleY) {
        float min = Math.min(scaleX, scaleY);
        float left = (float) rect.left;
        // The whole unused height is added, which pushes the child down. For example, rect height
        // 100 and child height 40 at scale 1.5 give top = rect.top + 40.
        float top = ((float) rect.top) + (((float) rect.height()) - (((float) childHeight) * min));
        matrix.setScale(min, min);
        matrix.postTranslate((float) ((int) (left + 0.5f)), (float) ((int) (top + 0.5f)));
    }

    @Override
    public final String toString() {
        return "fit_bottom_start";
    }
}

/*
 * Scales the child uniformly so it fits inside the rect, but never enlarges it, then centres it on
 * both axes.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.Rect;

public final class CenterInsideScaleType extends AbstractScaleType {
    public static final CenterInsideScaleType INSTANCE = new CenterInsideScaleType();

    @Override
    public final void applyScale(Matrix matrix, Rect rect, int childWidth, int childHeight, float focusX, float focusY, float scaleX, float scaleY) {
        scaleX = Math.min(scaleX, scaleY);
        // Capping at 1 keeps a child smaller than the rect at its natural size. For example, rect
        // 200x200 and child 100x50 give ratios 2 and 4, so the scale is 1 and the offsets are 50
        // and 75.
        float scale = Math.min(scaleX, 1.0f);
        float left = ((float) rect.left) + ((((float) rect.width()) - (((float) childWidth) * scale)) * 0.5f);
        float top = ((float) rect.top) + ((((float) rect.height()) - (((float) childHeight) * scale)) * 0.5f);
        matrix.setScale(scale, scale);
        matrix.postTranslate((float) ((int) (left + 0.5f)), (float) ((int) (top + 0.5f)));
    }

    @Override
    public final String toString() {
        return "center_inside";
    }
}

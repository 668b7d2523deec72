/*
 * Scales the child uniformly by the height ratio, so its height matches the rect and the width
 * follows, and anchors it at the rect's top-left. A null rect anchors it at the origin instead.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.Rect;

public final class OriginalHeightScaleType extends AbstractScaleType {
    public static final OriginalHeightScaleType INSTANCE = new OriginalHeightScaleType();

    @Override
    public final void applyScale(Matrix matrix, Rect rect, int childWidth, int childHeight, float focusX, float focusY, float scaleX, float scaleY) {
        int left;
        int top;
        if (rect != null) {
            left = rect.left;
            top = rect.top;
        } else {
            left = 0;
            top = 0;
        }
        // A null matrix is skipped without error.
        if (matrix != null) {
            matrix.setScale(scaleY, scaleY);
            matrix.postTranslate((float) left, (float) top);
        }
    }
}

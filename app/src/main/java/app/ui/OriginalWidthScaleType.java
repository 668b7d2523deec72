/*
 * Scales the child uniformly by the width ratio, so its width matches the rect and the height
 * follows, and anchors it at the rect's top-left. A null rect anchors it at the origin.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.Rect;

public final class OriginalWidthScaleType extends AbstractScaleType {
    public static final OriginalWidthScaleType INSTANCE = new OriginalWidthScaleType();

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
        if (matrix != null) {
            matrix.setScale(scaleX, scaleX);
            // No rounding is needed here because the rect edges are already whole pixels.
            matrix.postTranslate((float) left, (float) top);
        }
    }
}

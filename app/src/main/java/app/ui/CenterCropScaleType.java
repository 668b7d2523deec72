/*
 * Scales the child uniformly by the larger axis ratio so it covers the rect. The overflowing axis
 * is centred and the other axis starts at the rect's left or top edge.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.Rect;

public final class CenterCropScaleType extends AbstractScaleType {
    public static final CenterCropScaleType INSTANCE = new CenterCropScaleType();

    @Override
    public final void applyScale(Matrix matrix, Rect rect, int childWidth, int childHeight, float focusX, float focusY, float scaleX, float scaleY) {
        float left;
        float top;
        // Example: rect 100x100 and child 50x100 give scaleX 2 and scaleY 1. The else branch then
        // scales by 2 and centres vertically, so top = (100 - 200) * 0.5 = -50.
        if (scaleY > scaleX) {
            left = ((float) rect.left) + ((((float) rect.width()) - (((float) childWidth) * scaleY)) * 0.5f);
            top = (float) rect.top;
            scaleX = scaleY;
        } else {
            left = (float) rect.left;
            top = ((float) rect.top) + ((((float) rect.height()) - (((float) childHeight) * scaleX)) * 0.5f);
        }
        matrix.setScale(scaleX, scaleX);
        // Adding 0.5 before the int cast rounds positive offsets to the nearest pixel. Because the
        // cast truncates toward zero, -50 becomes -49.
        matrix.postTranslate((float) ((int) (left + 0.5f)), (float) ((int) (top + 0.5f)));
    }

    @Override
    public final String toString() {
        return "center_crop";
    }
}

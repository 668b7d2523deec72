/*
 * Scales the child by the larger axis ratio so it covers the rect. It then slides the overflowing
 * axis to bring the focus point to the rect's centre, as far as the rect can stay fully covered.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.Rect;

public final class FocusCropScaleType extends AbstractScaleType {
    public static final FocusCropScaleType INSTANCE = new FocusCropScaleType();

    @Override
    public final void applyScale(Matrix matrix, Rect rect, int childWidth, int childHeight, float focusX, float focusY, float scaleX, float scaleY) {
        float left;
        float top;
        if (scaleY > scaleX) {
            float scaledWidth = ((float) childWidth) * scaleY;
            // This puts focusX of the scaled width at the rect's middle, then clamps the result
            // between 0 and width - scaledWidth. For example, width 100, scaled width 200 and
            // focusX 0.9 give 50 - 180 = -130, which is clamped to -100.
            left = ((float) rect.left) + Math.max(Math.min((((float) rect.width()) * 0.5f) - (focusX * scaledWidth), 0.0f), ((float) rect.width()) - scaledWidth);
            top = (float) rect.top;
            scaleX = scaleY;
        } else {
            left = (float) rect.left;
            float scaledHeight = ((float) childHeight) * scaleX;
            top = Math.max(Math.min((((float) rect.height()) * 0.5f) - (focusY * scaledHeight), 0.0f), ((float) rect.height()) - scaledHeight) + ((float) rect.top);
        }
        matrix.setScale(scaleX, scaleX);
        matrix.postTranslate((float) ((int) (left + 0.5f)), (float) ((int) (top + 0.5f)));
    }

    @Override
    public final String toString() {
        return "focus_crop";
    }
}

/*
 * Chooses one uniform scale, the larger of screen width over child width and screen height over
 * child height, so the display size decides it and the rect does not. The child is then positioned
 * inside the rect. Only a focusY of exactly 0 or exactly 1 anchors it to the top or bottom; any
 * other value uses the branch's default. The matrix is left untouched if either the rect or the
 * matrix is null.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.Rect;

public final class FocusTopCropScaleType extends AbstractScaleType {
    public static final FocusTopCropScaleType INSTANCE = new FocusTopCropScaleType();

    @Override
    public final void applyScale(Matrix matrix, Rect rect, int childWidth, int childHeight, float focusX, float focusY, float scaleX, float scaleY) {
        if (rect != null) {
            float left;
            float top;
            // Scale is derived from the screen size rather than from the parent bounds.
            float scale = ((float) DisplayUtils3.getScreenWidth()) / ((float) childWidth);
            float heightScale = ((float) DisplayUtils3.getScreenHeight()) / ((float) childHeight);
            // Example: a 1080x1920 screen and a 1080x1080 child give ratios 1 and about 1.78. The
            // child is scaled by the height ratio and centred horizontally, overflowing both
            // sides.
            if (heightScale > scale) {
                scale = heightScale;
                left = rect.left + ((((float) rect.width()) - (((float) childWidth) * scale)) * 0.5f);
                if (focusY == 0.0f) {
                    top = (float) rect.top;
                } else if (focusY == 1.0f) {
                    top = (((float) rect.height()) - (((float) childHeight) * scale)) + ((float) rect.top);
                } else {
                    top = (float) rect.top;
                }
            } else {
                left = (float) rect.left;
                float scaledHeight = ((float) childHeight) * scale;
                // Half of what remains of the screen height after the scaled child. focusY 0 moves
                // the child down by it, and focusY 1 adds its magnitude to the rect height before
                // subtracting the scaled height.
                float offset = (((float) DisplayUtils3.getScreenHeight()) - scaledHeight) * 0.5f;
                if (focusY == 0.0f) {
                    top = ((float) rect.top) + offset;
                } else if (focusY == 1.0f) {
                    top = ((float) rect.top) + ((((float) rect.height()) + Math.abs(offset)) - scaledHeight);
                } else {
                    top = ((float) rect.top) + ((((float) rect.height()) - scaledHeight) * 0.5f);
                }
            }
            if (matrix != null) {
                matrix.setScale(scale, scale);
                matrix.postTranslate((float) ((int) (left + 0.5f)), (float) ((int) (top + 0.5f)));
            }
        }
    }
}

/*
 * Takes a cover scale from the display size (the larger of screen width over child width and
 * screen height over child height) and then places the child in the rect. focusY picks the
 * vertical anchor: exactly 0 means top, exactly 1 means bottom, and any other value gives a
 * default placement. A null rect or a null matrix means nothing is written.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.Rect;

public final class FocusBottomCropScaleType extends AbstractScaleType {
    public static final FocusBottomCropScaleType INSTANCE = new FocusBottomCropScaleType();

    @Override
    public final void applyScale(Matrix matrix, Rect rect, int childWidth, int childHeight, float focusX, float focusY, float scaleX, float scaleY) {
        if (rect != null) {
            float left;
            float top;
            // Scale is derived from the screen size rather than from the parent bounds.
            float scale = ((float) DisplayUtils3.getScreenWidth()) / ((float) childWidth);
            float heightScale = ((float) DisplayUtils3.getScreenHeight()) / ((float) childHeight);
            // Example: a 1080x1920 screen and a 1080x1080 child give ratios 1 and about 1.78. The
            // height ratio wins, so the child is centred horizontally and overflows both sides,
            // and any focusY other than 1 keeps it top-aligned.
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
                // This is half the gap between the screen height and the scaled child. focusY 0
                // shifts the child down by it, and focusY 1 adds its absolute value to the rect
                // height before taking off the scaled height.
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

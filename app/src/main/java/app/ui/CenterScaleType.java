/*
 * Centres the child in the rect at its natural size using only a translation; the axis ratios and
 * the focus point play no part.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.Rect;

public final class CenterScaleType extends AbstractScaleType {
    public static final CenterScaleType INSTANCE = new CenterScaleType();

    @Override
    public final void applyScale(Matrix matrix, Rect rect, int childWidth, int childHeight, float focusX, float focusY, float scaleX, float scaleY) {
        // setTranslate replaces the whole matrix, so no scale survives. A child larger than the
        // rect gets a negative offset and is cut evenly on both sides.
        matrix.setTranslate((float) ((int) ((((float) rect.left) + ((((float) rect.width()) - ((float) childWidth)) * 0.5f)) + 0.5f)), (int) ((((float) rect.top) + ((((float) rect.height()) - ((float) childHeight)) * 0.5f)) + 0.5f));
    }

    @Override
    public final String toString() {
        return "center";
    }
}

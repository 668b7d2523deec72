/*
 * Converts a Rect into a BoundsModel of left, top, width and height. For example, Rect(10, 20,
 * 110, 70) gives (10, 20, 100, 50).
 */
package app.ui;

import android.graphics.Rect;

public final class RectConvertersKt {
    public static final BoundsModel toBoundsModel(Rect rect) {
        return new BoundsModel(rect.left, rect.top, rect.width(), rect.height());
    }
}

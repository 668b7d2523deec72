/*
 * Converts an android Rect's left, top, width and height into a RectSpec.
 */
package app.ui;

import android.graphics.Rect;

public final class RectSpecFactory {
    public static RectSpec fromRect(Rect rect) {
        return new RectSpec(rect.left, rect.top, rect.width(), rect.height());
    }
}

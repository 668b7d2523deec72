/*
 * Places rect2 inside rect by adding their origins and keeping rect2's size. For example, rect at
 * (10,20) and rect2 (5,5,45,35) give (15,25,55,55).
 */
package app.ui;

import android.graphics.Rect;

public final class OffsetRectStrategy extends RectStrategy {
    @Override
    public final Rect computeRect(Rect rect, Rect rect2) {
        int i = rect.left + rect2.left;
        int i2 = rect.top + rect2.top;
        return new Rect(i, i2, rect2.width() + i, rect2.height() + i2);
    }
}

package app.ui;

import android.graphics.Rect;

public final class ClampedRectStrategy extends RectStrategy {
    // Offsets by the positive part of rect2's origin and clamps to rect's right and bottom edges
    @Override
    public final Rect computeRect(Rect rect, Rect rect2) {
        int i = rect.left;
        int i2 = rect2.left;
        // Example: rect (0,0,100,100) and rect2 (20,-5,120,45) give (20,0,100,50); negative
        // offsets are ignored.
        if (i2 > 0) {
            i += i2;
        }
        int i3 = rect.top;
        int i4 = rect2.top;
        if (i4 > 0) {
            i3 += i4;
        }
        int i5 = rect2.width() + i;
        int i6 = rect.right;
        if (i5 > i6) {
            i5 = i6;
        }
        int i7 = rect2.height() + i3;
        int i8 = rect.bottom;
        if (i7 > i8) {
            i7 = i8;
        }
        return new Rect(i, i3, i5, i7);
    }
}

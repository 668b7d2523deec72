/*
 * Draws a StaticLayout with its origin moved to (x, y). The canvas is restored in finally, so the
 * translation does not outlive the call even if drawing throws.
 */
package app.ui;

import android.graphics.Canvas;
import android.text.StaticLayout;

public final class StaticLayoutDrawer {
    public static final void drawLayoutAt(float x, float y, Canvas canvas, StaticLayout layout) {
        int saveCount = canvas.save();
        canvas.translate(x, y);
        try {
            layout.draw(canvas);
        } finally {
            canvas.restoreToCount(saveCount);
        }
    }
}

/*
 * Holds a Paint with a float width; the Paint is stored uncopied.
 */
package app.ui;

import android.graphics.Paint;

public final class PaintStroke {
    public final Paint paint;
    public final float width;

    public PaintStroke(Paint paint, float width) {
        this.paint = paint;
        this.width = width;
    }
}

/*
 * Value pair of a rectangle and the paint used to fill it, drawn by AreaHighlightView.
 */
package app.ui;

import android.graphics.Paint;
import android.graphics.Rect;

public final class HighlightArea {
    public final Paint paint;
    public final Rect rect;

    public HighlightArea(Rect rect, Paint paint) {
        this.rect = rect;
        this.paint = paint;
    }
}

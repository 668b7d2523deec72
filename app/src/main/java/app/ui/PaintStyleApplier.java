/*
 * Implements the stroke hook by giving the paint stroke style, a transparent color and zero stroke
 * width. It ignores the context, and one shared instance serves all callers.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

public final class PaintStyleApplier implements PaintStyler {
    public static final PaintStyleApplier INSTANCE = new PaintStyleApplier();

    @Override
    public final void applyStroke(Context context, Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.TRANSPARENT);
        // On Android a width of 0 draws a hairline stroke, but the transparent color keeps it
        // invisible.
        paint.setStrokeWidth(0.0f);
    }
}

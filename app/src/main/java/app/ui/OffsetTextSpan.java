/*
 * Draws the covered text with its baseline moved by a fixed offset, and reports the measured text
 * width as converted by DimenUtils3.toPxInt.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class OffsetTextSpan extends ReplacementSpan {

    public final float baselineOffset;

    public OffsetTextSpan(final float baselineOffset) {
        this.baselineOffset = baselineOffset;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Canvas y grows downward, so a positive offset lifts the text; y 50 with an offset of 4
        // draws at 46.
        canvas.drawText(text, start, end, x, ((float) y) - this.baselineOffset, paint);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        return DimenUtils3.toPxInt(paint.measureText(text, start, end));
    }
}

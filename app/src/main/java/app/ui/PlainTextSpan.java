/*
 * Draws a text range unchanged at the line's baseline with the given paint, and reports its
 * measured width, truncated to an int, as the span's size.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class PlainTextSpan extends ReplacementSpan {
    @Override
    public void draw(Canvas canvas, CharSequence text, int startOffset, int endOffset,
                     float canvasX, int startY, int lineY, int endY, Paint paint) {
        canvas.drawText(text, startOffset, endOffset, canvasX, lineY, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int startOffset, int endOffset,
                       Paint.FontMetricsInt fontMetricsInt) {
        return (int) paint.measureText(text, startOffset, endOffset);
    }
}

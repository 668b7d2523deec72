/*
 * Draws the covered characters unchanged on the line's baseline and reports their measured width
 * truncated to int. The span therefore takes the space plain text would, give or take rounding.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class PlainTextSpan2 extends ReplacementSpan {
    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (text != null) {
            // Null text is skipped when drawing, but getSize measures it without any check.
            canvas.drawText(text, start, end, x, (float) y, paint);
        }
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        return (int) paint.measureText(text, start, end);
    }
}

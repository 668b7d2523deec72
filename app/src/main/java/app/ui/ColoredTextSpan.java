/*
 * Draws the covered text in a fixed colour, vertically centred in the line box the same way as
 * CenteredTextSpan, and sizes itself to the measured text width.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class ColoredTextSpan extends ReplacementSpan {

    public final int color;

    public ColoredTextSpan(final int color) {
        this.color = color;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        CharSequence subSequence = text.subSequence(start, end);
        // The colour is set on the paint the layout passes in, so that paint keeps this colour
        // after draw returns.
        paint.setColor(this.color);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Centre the text vertically within the line
        canvas.drawText(subSequence.toString(), x, y - ((fontMetricsInt.descent + y + y + fontMetricsInt.ascent) / 2.0f - (bottom + top) / 2.0f), paint);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // The width is truncated to an int, so a measured 12.7 reports 12.
        return (int) paint.measureText(text.subSequence(start, end).toString());
    }
}

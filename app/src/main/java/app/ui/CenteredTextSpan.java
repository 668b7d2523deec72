/*
 * Draws the covered text in the layout's own paint, with its baseline shifted so the glyphs centre
 * on the line box rather than sitting on the baseline.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class CenteredTextSpan extends ReplacementSpan {

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

        CharSequence subSequence = text.subSequence(start, end);
        // The shift is the glyph centre y+(ascent+descent)/2 minus the line centre (top+bottom)/2;
        // top 0, bottom 40, y 30, ascent -24 and descent 6 give 21-20 = 1, so the baseline becomes
        // 29.
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Centre the text vertically within the line
        canvas.drawText(subSequence.toString(), x, y - ((fontMetricsInt.descent + y + y + fontMetricsInt.ascent) / 2.0f - (bottom + top) / 2.0f), paint);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {

        return (int) paint.measureText(text.subSequence(start, end).toString());
    }
}

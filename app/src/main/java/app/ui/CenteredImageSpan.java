/*
 * Centres an inline drawable on the middle of the font's ascent-to-descent band: getSize makes the
 * line exactly as tall as the drawable around that point, and draw places the image there.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public final class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Drawable b) {
        super(b);
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.save();
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();

        // With y 100, ascent -40 and descent 10, the font middle is at 85, so a 20-tall drawable
        // starts at 75.
        int transY = y + fmPaint.descent - (fmPaint.descent - fmPaint.ascent) / 2 - (getDrawable().getBounds().bottom - getDrawable().getBounds().top) / 2;
        canvas.translate(x, (float) transY);
        getDrawable().draw(canvas);
        canvas.restore();
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Rect rect = getDrawable().getBounds();
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.descent - fmPaint.ascent;
            int centerY = fmPaint.ascent + fontHeight / 2;
            int drHeight = rect.bottom - rect.top;

            // Values come from paint, so earlier contents of fontMetricsInt don't matter; ascent
            // -40, descent 10 and a 30-tall drawable give ascent -30 and descent 0.
            fontMetricsInt.ascent = centerY - drHeight / 2;
            fontMetricsInt.top = fontMetricsInt.ascent;
            fontMetricsInt.bottom = centerY + drHeight / 2;
            fontMetricsInt.descent = fontMetricsInt.bottom;
        }

        return rect.right;
    }
}

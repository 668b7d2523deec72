/*
 * Aligns an inline drawable to the middle: draw centres it between the line's top and bottom, and
 * getSize reshapes the incoming metrics so the line spans the drawable's height around the text
 * centre.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public final class MiddleAlignedImageSpan extends ImageSpan {

    public MiddleAlignedImageSpan(Drawable b) {
        super(b, ALIGN_BASELINE);
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Float division keeps half pixels: top 0, bottom 61 and height 20 give 20.5.
        float transY = (float) (top + bottom - getDrawable().getBounds().height()) / 2 ;
        canvas.save();

        canvas.translate(x, transY);
        getDrawable().draw(canvas);
        canvas.restore();
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Rect rect = getDrawable().getBounds();
        if (fontMetricsInt != null) {
            int fh = fontMetricsInt.descent - fontMetricsInt.ascent;
            int centerY = fontMetricsInt.ascent + fh / 2;
            int iconH = rect.height();
            // Ascent -40 and descent 10 centre at -15, so a 20-tall drawable gives ascent -25 and
            // descent -5.
            fontMetricsInt.ascent = centerY - iconH / 2;
            fontMetricsInt.top = fontMetricsInt.ascent;
            fontMetricsInt.bottom = centerY + iconH / 2;
            fontMetricsInt.descent = fontMetricsInt.bottom;
        }
        return rect.right;
    }
}

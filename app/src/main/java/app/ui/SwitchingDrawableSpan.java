/*
 * Draws an inline drawable centred on the text's middle and reports metrics that lift it a quarter
 * font height. When key is set and differs from the covered length, draw alternates via pending
 * between drawing and skipping, and getSize reports zero width while pending is set. getSize is
 * not final, so subclasses can resize.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class SwitchingDrawableSpan extends ImageSpan {

    /**
     * Compared by value with end - start, since the int operand unboxes it; null turns off
     * skipping.
     */
    public final Integer key;

    public boolean pending;

    public SwitchingDrawableSpan(final Drawable b, final Integer key) {
        super(b);
        this.key = key;
    }

    @Override
    public final void draw(final Canvas canvas, final CharSequence text, final int start, final int end, final float x, final int top, final int y, final int bottom, final Paint paint) {
        // While the span length differs from the key, only every other pass is drawn
        if (key != null && key != end - start && pending) {
            pending = false;
            return;
        }

        final Drawable b = getDrawable();
        final Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        // Font middle around baseline y, less half of bounds.bottom, which equals the height while
        // bounds start at 0.
        final int transY = (y + fmPaint.descent + y + fmPaint.ascent) / 2
                - (b.getBounds().bottom / 2);
        canvas.save();
        canvas.translate(x + 0, transY);
        b.draw(canvas);
        canvas.restore();

        if (key != null && key != end - start) {
            pending = true;
        }
    }

    @Override
    public int getSize(final Paint paint, final CharSequence text, final int start, final int end, final Paint.FontMetricsInt fontMetricsInt) {
        if (key != null && key != end - start && pending) {
            return 0;
        }

        final Drawable d = getDrawable();
        Rect rect = d.getBounds();

        if (fontMetricsInt != null) {
            final Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            final int fontHeight = fmPaint.bottom - fmPaint.top;
            final int drHeight = rect.bottom - rect.top;
            final int centerY = drHeight / 2;
            final int pad = fontHeight / 4;

            // Taken from paint: a 20-tall drawable and a 50-high font box give ascent -22 and
            // descent -2.
            fontMetricsInt.ascent = -centerY - pad;
            fontMetricsInt.top = fontMetricsInt.ascent;
            fontMetricsInt.bottom = centerY - pad;
            fontMetricsInt.descent = fontMetricsInt.bottom;
        }

        return rect.right;
    }
}

/*
 * Draws an inline drawable centred on the text's middle and raises its line metrics by a quarter
 * font height. With a non-null key unlike the covered length, each drawn pass sets pending and the
 * next one clears it instead of drawing, while getSize returns 0 as long as pending is set.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public final class SwitchingImageSpan extends ImageSpan {

    /**
     * Unboxed for the comparison with end - start; null disables skipping.
     */
    public final Integer key;
    /**
     * The text parameter of draw and getSize shadows this field inside those methods.
     */
    public final CharSequence text;

    public boolean pending;

    public SwitchingImageSpan(final Drawable b, final Integer key, final CharSequence text) {
        super(b);
        this.key = key;
        this.text = text;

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
        // y 100, ascent -40 and descent 10 centre at 85, so a 20-tall drawable is drawn from 75.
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
    public final int getSize(final Paint paint, final CharSequence text, final int start, final int end, final Paint.FontMetricsInt fontMetricsInt) {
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

            // From paint, not the incoming values: drawable 30 and font box 48 give ascent -27 and
            // descent 3.
            fontMetricsInt.ascent = -centerY - pad;
            fontMetricsInt.top = fontMetricsInt.ascent;
            fontMetricsInt.bottom = centerY - pad;
            fontMetricsInt.descent = fontMetricsInt.bottom;
        }

        return rect.right;
    }
}

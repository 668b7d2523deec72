/*
 * Renders an inline drawable centred on the text's middle, with line metrics shifted up by a
 * quarter font height. A non-null key that differs from end - start makes pending alternate: one
 * draw paints and sets it, the next clears it and paints nothing, and getSize reports 0 while it
 * is set.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public final class SwitchingTextImageSpan extends ImageSpan {

    /**
     * Integer unboxed against end - start, so values are compared, not references; null means no
     * skipping.
     */
    public final Integer key;
    /**
     * Within draw and getSize the text parameter shadows this field.
     */
    public final CharSequence text;

    public boolean pending;

    public SwitchingTextImageSpan(final Drawable b, final Integer key, final CharSequence text) {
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
        // Average of baseline plus descent and baseline plus ascent, minus half of bounds.bottom
        // as the height for bounds starting at 0.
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

            // Drawable 16 and font box 60 give centre 8 and pad 15, so ascent -23 and descent -7.
            fontMetricsInt.ascent = -centerY - pad;
            fontMetricsInt.top = fontMetricsInt.ascent;
            fontMetricsInt.bottom = centerY - pad;
            fontMetricsInt.descent = fontMetricsInt.bottom;
        }

        return rect.right;
    }
}

/*
 * Draws a drawable inline in text, always vertically centered, reserving its width plus left and
 * right padding. getSize re-reads the drawable's bounds and grows the font metrics to fit the
 * centered drawable. draw centers it between the line's top and bottom and translates the canvas
 * there before drawing.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import com.bytedance.tux.drawable.TuxIconDrawable;

public final class DrawableSpan4 extends ReplacementSpan {
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    public int width;
    public int height;
    public Rect bounds;
    public final Drawable drawable;
    public int paddingLeft;
    public int paddingRight;

    public DrawableSpan4(TuxIconDrawable icon) {
        this.drawable = icon;
        updateBounds();
    }

    public final void updateBounds() {
        // A null drawable yields zero width and height, so only the padding is reserved.
        this.bounds = this.drawable != null ? this.drawable.getBounds() : null;
        this.width = this.bounds != null ? this.bounds.width() : 0;
        this.height = this.bounds != null ? this.bounds.height() : 0;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end,
                  float x, int top, int y, int bottom, Paint paint) {
        paint.getFontMetricsInt(this.fontMetrics);
        // Centering here uses the line's top and bottom, while getSize centers within ascent and
        // descent.
        int adjustedTop = (bottom + top - this.height) / 2;
        float left = x + this.paddingLeft;
        float topF = adjustedTop;

        canvas.translate(left, topF);
        if (this.drawable != null) {
            this.drawable.draw(canvas);
        }
        // The translation is undone by hand so that later spans draw from the original origin.
        canvas.translate(-left, -topF);
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end,
                            Paint.FontMetricsInt fontMetricsInt) {
        int total = this.paddingLeft + this.paddingRight;
        updateBounds();

        int result;
        if (fontMetricsInt == null) {
            result = this.width + total;
        } else {
            int originalAscent = fontMetricsInt.ascent;
            int originalDescent = fontMetricsInt.descent;
            int textHeight = originalDescent - originalAscent;
            // Integer division truncates toward zero. Ascent -30, descent 8 and height 41 give -30
            // + (-3 / 2) = -31, so adjustedBottom is 10 and descent grows from 8 to 10.
            int adjustedTop = originalAscent + (textHeight - this.height) / 2;
            int adjustedBottom = adjustedTop + this.height;

            // The four metrics are only widened, never narrowed.
            if (adjustedTop < originalAscent) fontMetricsInt.ascent = adjustedTop;
            if (adjustedTop < fontMetricsInt.top) fontMetricsInt.top = adjustedTop;
            if (adjustedBottom > originalDescent) fontMetricsInt.descent = adjustedBottom;
            if (adjustedBottom > fontMetricsInt.bottom) fontMetricsInt.bottom = adjustedBottom;

            result = this.width + total;
        }
        return result;
    }
}

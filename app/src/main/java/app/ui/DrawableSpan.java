/*
 * Draws a drawable followed by a number in textColor, both centered vertically in the line. The
 * drawable's bounds give its size, and getSize refreshes them through updateBounds before each
 * measure. The number's width is measured once and cached for later layout passes.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;
import kotlin.math.MathKt;

public final class DrawableSpan extends ReplacementSpan {
    public int drawableWidth;
    public int drawableHeight;
    public Rect bounds;
    public int cachedTextWidth;
    public final int gap;
    public final Drawable drawable;
    public final int number;
    public final int textColor;

    public DrawableSpan(Drawable drawable, int number, int textColor) {
        this.drawable = drawable;
        this.number = number;
        this.textColor = textColor;
        this.gap = MathKt.roundToInt(DpConverter2.toPx(0));
        updateBounds();
    }

    /**
     * Copies width and height from the drawable's current bounds. It must run again after the
     * bounds change, which getSize does on every measure.
     */
    public final void updateBounds() {
        this.bounds = drawable.getBounds();
        this.drawableWidth = this.bounds != null ? this.bounds.width() : 0;
        this.drawableHeight = this.bounds != null ? this.bounds.height() : 0;
    }

    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top,
                     int y, int bottom, Paint paint) {
        float drawableX = x;
        // Integer division centers the drawable in the line. For example, top 0, bottom 40 and
        // height 24 give y 8.
        float drawableY = (float) ((bottom + top - this.drawableHeight) / 2);
        // The drawable paints at its own bounds, so the canvas is shifted before and shifted back
        // after. This leaves later drawing on the canvas unaffected.
        canvas.translate(drawableX, drawableY);
        this.drawable.draw(canvas);
        canvas.translate(-drawableX, -drawableY);
        float textX = drawableX + ((float) this.drawableWidth) + ((float) this.gap);
        int color = paint.getColor();
        paint.setColor(this.textColor);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Baseline that centers the number vertically in the line.
        float baseline = ((float) y) - ((((float) (fontMetricsInt.descent + y + y + fontMetricsInt.ascent)) / 2.0f) - ((float) (bottom + top)) / 2.0f);
        canvas.drawText(String.valueOf(this.number), textX, baseline, paint);
        // Putting the old color back keeps the shared paint unchanged for the rest of the line.
        paint.setColor(color);
    }

    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        updateBounds();
        int width = this.drawableWidth + this.gap;
        // Measurement happens only while the cache is zero or less. A later change of text size in
        // the paint therefore does not alter the cached width.
        if (this.cachedTextWidth <= 0) {
            this.cachedTextWidth = MathKt.roundToInt(paint.measureText(String.valueOf(this.number)));
        }
        return width + this.cachedTextWidth;
    }
}

/*
 * Draws a drawable inline in text, placed vertically by an alignment code, with horizontal room
 * for the drawable plus its left and right padding. getSize re-reads the drawable's bounds and
 * widens the supplied font metrics so the line fits it. draw then reads the paint's metrics and
 * translates the canvas to the computed spot before drawing.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

public final class AlignedDrawableSpan extends ReplacementSpan {
    public final Paint.FontMetricsInt fontMetrics;
    public int width;
    public int height;
    public Rect bounds;
    public final Drawable drawable;
    public final int alignment;
    public int paddingLeft;
    public int paddingRight;

    public AlignedDrawableSpan(Drawable drawable, int alignment) {
        this.fontMetrics = new Paint.FontMetricsInt();
        this.drawable = drawable;
        this.alignment = alignment;
        updateBounds();
    }

    // Offset of the drawable's top relative to the baseline: 0 = on descent, 2 = centered, otherwise above baseline.
    public final int getVerticalOffset(Paint.FontMetricsInt fm) {
        switch (this.alignment) {
            case 0: return fm.descent - this.height;
            // Example: ascent -30, descent 8 and height 40 give -30 + (38 - 40) / 2 = -31, so the
            // drawable spans -31 to 9.
            case 2: return fm.ascent + ((fm.descent - fm.ascent) - this.height) / 2;
            case 1:
            default: return -this.height;
        }
    }

    public final void setPaddings(int left, int right, boolean isRtl) {
        // In RTL the two values swap. draw shifts only by paddingLeft, while getSize counts both.
        if (isRtl) {
            this.paddingLeft = right;
            this.paddingRight = left;
        } else {
            this.paddingLeft = left;
            this.paddingRight = right;
        }
    }

    public final void updateBounds() {
        // A null drawable yields zero width and height, so only the padding is reserved.
        this.bounds = this.drawable != null ? this.drawable.getBounds() : null;
        this.width = this.bounds != null ? this.bounds.width() : 0;
        this.height = this.bounds != null ? this.bounds.height() : 0;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x,
                  int top, int y, int bottom, Paint paint) {
        paint.getFontMetricsInt(this.fontMetrics);
        // Alignment 3 keeps the drawable on the line top. Alignment 2 centers it between the
        // line's top and bottom, not between ascent and descent. Every other code is placed from
        // the baseline y.
        int offset = top;

        if (this.alignment == 2) {
            offset = (bottom + top - this.height) / 2;
        } else if (this.alignment != 3) {
            offset = y + getVerticalOffset(this.fontMetrics);
        }

        float translateX = x + this.paddingLeft;
        float translateY = offset;

        canvas.translate(translateX, translateY);
        if (this.drawable != null) {
            this.drawable.draw(canvas);
        }
        canvas.translate(-translateX, -translateY);
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end,
                            Paint.FontMetricsInt fontMetricsInt) {
        int total = this.paddingLeft + this.paddingRight;
        // Bounds are re-read on each measure, so a drawable resized after construction is picked
        // up.
        updateBounds();

        int result;
        if (fontMetricsInt == null) {
            result = this.width + total;
        } else {
            int verticalOffset = getVerticalOffset(fontMetricsInt);
            int calculatedHeight = this.height + verticalOffset;
            int originalAscent = fontMetricsInt.ascent;
            int originalDescent = fontMetricsInt.descent;

            // The metrics are only ever widened. Example with the default alignment, height 40,
            // ascent -30 and descent 8: the offset of -40 lowers ascent to -40, while the bottom
            // edge at 0 leaves descent at 8.
            if (verticalOffset < originalAscent) fontMetricsInt.ascent = verticalOffset;
            if (verticalOffset < fontMetricsInt.top) fontMetricsInt.top = verticalOffset;
            if (calculatedHeight > originalDescent) fontMetricsInt.descent = calculatedHeight;
            if (calculatedHeight > fontMetricsInt.bottom) fontMetricsInt.bottom = calculatedHeight;

            result = this.width + total;
        }
        return result;
    }
}

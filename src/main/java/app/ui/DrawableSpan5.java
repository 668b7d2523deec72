/*
 * A text replacement span that draws a drawable in place of its characters. Its width is the
 * drawable's bounds plus left and right padding, and an alignment code sets its vertical position.
 * getSize refreshes the cached bounds and widens the line's font metrics so the drawable fits.
 * draw then translates the canvas to the computed top plus verticalOffset, draws, and translates
 * back. setPadding sets the padding and the offset, and swaps start and end for right-to-left
 * text.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

public class DrawableSpan5 extends ReplacementSpan implements IndexedItem2 {
    public int height;
    public int rightPadding;
    public int verticalOffset;
    public int width;
    public int leftPadding;
    /**
     * Cached by updateBounds; width and height mirror it, and both are 0 when there is no
     * drawable.
     */
    public Rect bounds;
    public final int alignment;
    public final Drawable drawable;
    /**
     * Reused by draw to read the paint's metrics without allocating on each draw.
     */
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();

    @Override
    public final int getTotalWidth() {
        return this.width + this.leftPadding + this.rightPadding;
    }

    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        paint.getFontMetricsInt(this.fontMetrics);
        // computeTop is relative to the baseline y in i4, so the sum is the drawable's top edge on
        // the canvas.
        int top = i4 + computeTop(this.fontMetrics);
        int i6 = this.leftPadding;
        Drawable drawable = this.drawable;
        int i8 = this.verticalOffset;
        // The drawable draws at its own bounds, so this translation adds to any offset those
        // bounds already have.
        canvas.translate(((float) i6) + f, (float) (top + i8));
        if (drawable != null) {
            drawable.draw(canvas);
        }
        // Reverses the exact translation so the rest of the line draws unshifted.
        canvas.translate(((float) (-i6)) - f, (float) ((-top) - i8));
    }

    /**
     * Gives the drawable's top relative to the baseline. Code 0 puts its bottom at the descent, 2
     * centres it between ascent and descent, 3 puts its top at the ascent, and 1 or any other
     * value puts its bottom on the baseline; with ascent -40, descent 10 and height 30, code 2
     * gives -40 + (50 - 30) / 2 = -30.
     */
    private final int computeTop(Paint.FontMetricsInt fontMetricsInt) {
        int i = this.alignment;
        if (i == 0) {
            return fontMetricsInt.descent - this.height;
        }
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    return fontMetricsInt.ascent;
                }
                return -this.height;
            }
            return fontMetricsInt.ascent + ((fontMetricsInt.descent - fontMetricsInt.ascent) - this.height) / 2;
        }
        return -this.height;
    }

    // Each set bit of defaultMask resets the matching argument to 0.
    public static void setPadding(DrawableSpan5 span, boolean rtl, int start, int top, int end, int defaultMask) {
        if ((defaultMask & 2) != 0) {
            start = 0;
        }
        if ((defaultMask & 4) != 0) {
            top = 0;
        }
        if ((defaultMask & 8) != 0) {
            end = 0;
        }
        // In right-to-left text the start padding goes on the right and the end padding on the
        // left.
        if (rtl) {
            span.leftPadding = end;
            span.rightPadding = start;
        } else {
            span.leftPadding = start;
            span.rightPadding = end;
        }
        span.verticalOffset = top;
    }

    private final void updateBounds() {
        Drawable drawable = this.drawable;
        int i = 0;
        // Refreshed on every getSize call, so changes to the drawable's bounds show up at the next
        // layout.
        this.bounds = drawable != null ? drawable.getBounds() : null;
        Rect rect = this.bounds;
        this.width = rect != null ? rect.width() : 0;
        Rect rect2 = this.bounds;
        if (rect2 != null) {
            i = rect2.height();
        }
        this.height = i;
    }

    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        int horizontalPadding = this.leftPadding + this.rightPadding;
        updateBounds();
        // A null metrics object means the caller wants only the width.
        if (fontMetricsInt == null) {
            return this.width + horizontalPadding;
        }
        int i3 = this.height;
        int top = computeTop(fontMetricsInt);
        int i4 = top + i3;
        // The metrics only grow: a centred 30px drawable in a line with ascent -40 and descent 10
        // spans -30 to 0 and changes nothing, while a 60px one spans -45 to 15, so ascent and top
        // become -45 and descent and bottom become 15.
        if (top < fontMetricsInt.ascent) {
            fontMetricsInt.ascent = top;
        }
        if (top < fontMetricsInt.top) {
            fontMetricsInt.top = top;
        }
        if (i4 > fontMetricsInt.descent) {
            fontMetricsInt.descent = i4;
        }
        if (i4 > fontMetricsInt.bottom) {
            fontMetricsInt.bottom = i4;
        }
        return this.width + horizontalPadding;
    }

    public DrawableSpan5(Drawable drawable, int i) {
        this.drawable = drawable;
        this.alignment = i;
        // Sizes are cached here so that getTotalWidth is correct before any layout pass.
        updateBounds();
    }
}

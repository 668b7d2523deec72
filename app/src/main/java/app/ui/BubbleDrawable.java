/*
 * Draws a speech-bubble shape: a rounded rectangle with a curved arrow hanging from the bottom
 * edge, filled and then outlined. The constructor fixes radius, stroke width, arrow size and arrow
 * offset from the mask bits. draw rebuilds the path from the current bounds each time and places
 * the shape at the canvas origin, not at bounds.left and bounds.top. setAlpha updates both paints.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public final class BubbleDrawable extends Drawable {

    public final float arrowWidth;

    /**
     * Horizontal shift of the arrow from the body center in pixels; positive values move it right.
     */
    public final float arrowOffset;

    public final Paint strokePaint;

    public final Paint fillPaint;

    public final Path path;

    public final float cornerRadius;

    public final float strokeWidth;

    public final float arrowHeight;

    /**
     * cornerRadius, strokeWidth, arrowHeight and arrowWidth each take their dp default only when
     * their bit in mask (4, 8, 16, 32) is set; a clear bit leaves the value at 0. Bit 64 replaces
     * offset with 0 dp.
     */
    public BubbleDrawable(int strokeColor, int fillColor, float offset, int mask) {
        int i4 = fillColor;
        float f2 = offset;
        int i5 = mask & 4;
        float f3 = i5 != 0 ? DpConverter.dpToPx(10) : 0.0f;
        int i6 = mask & 8;
        float f4 = i6 != 0 ? DpConverter.dpToPx(0.5d) : 0.0f;
        int i7 = mask & 16;
        float f5 = i7 != 0 ? DpConverter.dpToPx(8) : 0.0f;
        int i8 = mask & 32;
        float f6 = i8 != 0 ? DpConverter.dpToPx(26) : 0.0f;
        if ((mask & 64) != 0) {
            f2 = DpConverter.dpToPx(0);
        }
        this.cornerRadius = f3;
        this.strokeWidth = f4;
        this.arrowHeight = f5;
        this.arrowWidth = f6;
        this.arrowOffset = f2;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // When bit 8 is clear the width is 0, which Android draws as a one-pixel hairline stroke.
        paint.setStrokeWidth(f4);
        paint.setColor(strokeColor);
        this.strokePaint = paint;
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.FILL);
        paint2.setColor(i4);
        this.fillPaint = paint2;
        this.path = new Path();
    }

    public final void draw(Canvas canvas) {
        float f = (float) 2;
        // Insetting by half the stroke keeps the centered stroke inside the bounds on the left,
        // top and right. width and height here are the right and bottom edges of the body, not
        // sizes.
        float halfStroke = this.strokeWidth / f;
        float width = ((float) getBounds().width()) - halfStroke;
        float height = (((float) getBounds().height()) - this.arrowHeight) - halfStroke;
        Path path = this.path;
        path.reset();
        float f2 = this.cornerRadius;
        path.arcTo(halfStroke, halfStroke, halfStroke + (f2 * f), halfStroke + (f2 * f), 180.0f, 90.0f, false);
        float f3 = this.cornerRadius;
        path.arcTo(width - (f3 * f), halfStroke, width, halfStroke + (f * f3), 270.0f, 90.0f, false);
        float f4 = this.cornerRadius;
        path.arcTo(width - (f * f4), height - (f * f4), width, height, 0.0f, 90.0f, false);
        // The arrow hangs below the bottom edge, centered and shifted by arrowOffset.
        float f5 = this.arrowWidth;
        // Each arrow curve's horizontal control point lies a third of the arrow width in from its
        // base end. With width 200, arrowWidth 26 and offset 0, the base runs from x 113 to 87,
        // the control points sit near x 104.3 and 95.7, and the tip is at (100, height +
        // arrowHeight).
        float f6 = (f5 / f) * 0.6666667f;
        float f7 = (width + f5) / f;
        float f8 = this.arrowOffset;
        float f9 = f7 + f8;
        float f10 = f9 - f6;
        float f11 = ((width - f5) / f) + f8;
        float f12 = f6 + f11;
        path.lineTo(f9, height);
        path.cubicTo(f10, height, f10, this.arrowHeight + height, (width / f) + this.arrowOffset, height + this.arrowHeight);
        path.cubicTo(f12, height + this.arrowHeight, f12, height, f11, height);
        path.lineTo(halfStroke + this.cornerRadius, height);
        path.arcTo(halfStroke, height - (f * this.cornerRadius), halfStroke + (f * this.cornerRadius), height, 90.0f, 90.0f, true);
        path.lineTo(halfStroke, this.cornerRadius + halfStroke);
        canvas.drawPath(path, this.fillPaint);
        canvas.drawPath(path, this.strokePaint);
    }

    public final int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    public final void setAlpha(int alpha) {
        this.strokePaint.setAlpha(alpha);
        this.fillPaint.setAlpha(alpha);
    }

    public final void setColorFilter(ColorFilter colorFilter) {
    }
}

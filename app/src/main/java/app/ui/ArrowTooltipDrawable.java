/*
 * Draws a rounded rectangle with a triangular arrow on its top edge pointing upward, filled and
 * then outlined with two anti-aliased paints. The body starts arrowHeight below the top of the
 * bounds, so the arrow tip reaches the bounds top. The path is rebuilt from the current bounds on
 * each draw. setAlpha and setColorFilter change both paints together and request a redraw.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public final class ArrowTooltipDrawable extends Drawable {

    public final Path path;

    public final Paint fillPaint;

    public final Paint strokePaint;

    public final float cornerRadius;

    public final float arrowWidth;

    public final float arrowHeight;

    /**
     * Used directly as the canvas x of the arrow tip, without bounds.left added.
     */
    public final Float arrowCenterX;

    public ArrowTooltipDrawable(float strokeWidth, float radius, float arrowWidth, float arrowHeight, int fillColor, int strokeColor, Float centerX) {
        this.cornerRadius = radius;
        this.arrowWidth = arrowWidth;
        this.arrowHeight = arrowHeight;
        this.arrowCenterX = centerX;
        this.path = new Path();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        this.fillPaint = paint;
        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setColor(strokeColor);
        paint2.setStrokeWidth(strokeWidth);
        this.strokePaint = paint2;
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        float width = getBounds().width();
        float height = getBounds().height();
        float f = 2.0f;
        Float centerX = this.arrowCenterX;
        // Without an explicit position the arrow is centered horizontally.
        float floatValue = centerX != null ? centerX.floatValue() : width / 2.0f;
        float left = getBounds().left;
        float right = getBounds().right;
        float top = getBounds().top + this.arrowHeight;
        float bottom = getBounds().bottom;
        this.path.reset();
        // Traces the outline counterclockwise from the top-left corner: down the left side, along
        // the bottom, up the right side, then leftward along the top with the arrow inserted. Each
        // corner is a quadratic curve whose control point is the square corner.
        this.path.moveTo(this.cornerRadius + left, top);
        this.path.quadTo(left, top, left, this.cornerRadius + top);
        this.path.lineTo(left, bottom - this.cornerRadius);
        this.path.quadTo(left, bottom, this.cornerRadius + left, bottom);
        this.path.lineTo(right - this.cornerRadius, bottom);
        this.path.quadTo(right, bottom, right, bottom - this.cornerRadius);
        this.path.lineTo(right, this.cornerRadius + top);
        this.path.quadTo(right, top, right - this.cornerRadius, top);
        // With left 0, width 200, arrowWidth 20 and arrowHeight 10, the arrow base runs from x 110
        // to 90 at top, and the tip sits at (100, top - 10), the bounds top.
        this.path.lineTo((this.arrowWidth / f) + floatValue, top);
        this.path.lineTo(floatValue, top - this.arrowHeight);
        this.path.lineTo(floatValue - (this.arrowWidth / f), top);
        this.path.lineTo(left + this.cornerRadius, top);
        this.path.close();
        canvas.drawPath(this.path, this.fillPaint);
        // The stroke is drawn last so it sits over the fill; it is centered on the path, so half
        // its width lies outside the shape.
        canvas.drawPath(this.path, this.strokePaint);
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
        this.fillPaint.setAlpha(alpha);
        this.strokePaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        this.fillPaint.setColorFilter(colorFilter);
        this.strokePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }
}

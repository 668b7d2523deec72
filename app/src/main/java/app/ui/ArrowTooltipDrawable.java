package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Tooltip shape: a rounded rectangle with a triangular arrow rising from its top edge.
 */
public final class ArrowTooltipDrawable extends Drawable {

    public final Path path;

    public final Paint fillPaint;

    public final Paint strokePaint;

    public final float cornerRadius;

    public final float arrowWidth;

    public final float arrowHeight;

    public final Float arrowCenterX;

    /**
     * Arguments in order are stroke width, corner radius, arrow width, arrow height, fill color,
     * stroke color and an optional arrow center x.
     */
    public ArrowTooltipDrawable(float f, float f2, float f3, float f4, int i, int i2, Float f5) {
        this.cornerRadius = f2;
        this.arrowWidth = f3;
        this.arrowHeight = f4;
        this.arrowCenterX = f5;
        this.path = new Path();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(i);
        this.fillPaint = paint;
        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setColor(i2);
        paint2.setStrokeWidth(f);
        this.strokePaint = paint2;
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        float width = getBounds().width();
        float height = getBounds().height();
        float f = 2.0f;
        Float f2 = this.arrowCenterX;
        // Without an explicit position the arrow is centered horizontally.
        float floatValue = f2 != null ? f2.floatValue() : width / 2.0f;
        float f3 = getBounds().left;
        float f4 = getBounds().right;
        // The body starts arrowHeight below the top so the arrow tip reaches bounds.top. Corners
        // are quadratic curves pulled toward the bounds corner, not circular arcs.
        float f5 = getBounds().top + this.arrowHeight;
        float f6 = getBounds().bottom;
        this.path.reset();
        this.path.moveTo(this.cornerRadius + f3, f5);
        this.path.quadTo(f3, f5, f3, this.cornerRadius + f5);
        this.path.lineTo(f3, f6 - this.cornerRadius);
        this.path.quadTo(f3, f6, this.cornerRadius + f3, f6);
        this.path.lineTo(f4 - this.cornerRadius, f6);
        this.path.quadTo(f4, f6, f4, f6 - this.cornerRadius);
        this.path.lineTo(f4, this.cornerRadius + f5);
        this.path.quadTo(f4, f5, f4 - this.cornerRadius, f5);
        // The base is arrowWidth wide around the center. Width 200, arrowWidth 20 and no center
        // give a base from x 90 to 110 and a tip at x 100.
        this.path.lineTo((this.arrowWidth / f) + floatValue, f5);
        this.path.lineTo(floatValue, f5 - this.arrowHeight);
        this.path.lineTo(floatValue - (this.arrowWidth / f), f5);
        this.path.lineTo(f3 + this.cornerRadius, f5);
        this.path.close();
        // Fill goes first so the stroke stays visible on top.
        canvas.drawPath(this.path, this.fillPaint);
        canvas.drawPath(this.path, this.strokePaint);
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
        this.fillPaint.setAlpha(i);
        this.strokePaint.setAlpha(i);
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        this.fillPaint.setColorFilter(colorFilter);
        this.strokePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }
}

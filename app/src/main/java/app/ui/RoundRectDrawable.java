/*
 * Fills a rectangle the size of the bounds in one color, drawn from the canvas origin, with four
 * corners that are quarter circles of a fixed radius.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public final class RoundRectDrawable extends Drawable {

    public final float radius;

    public final Paint paint;

    public final Path path;

    /**
     * f is the corner radius in canvas units and i is the fill color.
     */
    public RoundRectDrawable(float f, int i) {
        this.radius = f;
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(i);
        this.paint = paint;
        this.path = new Path();
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        float width = getBounds().width();
        float height = getBounds().height();
        this.path.reset();
        // Runs clockwise from the end of the top-left corner: the top edge, the top-right arc from
        // 270 degrees, the right edge, then the remaining arcs, each sweeping 90 degrees. The
        // radius is not clamped, so if twice the radius exceeds the width or the height, the
        // corner arcs overlap.
        this.path.moveTo(this.radius, 0.0f);
        this.path.lineTo(width - this.radius, 0.0f);
        this.path.arcTo(width - (this.radius * 2), 0.0f, width, this.radius * 2, 270.0f, 90.0f, false);
        this.path.lineTo(width, height - this.radius);
        this.path.arcTo(width - (this.radius * 2), height - (this.radius * 2), width, height, 0.0f, 90.0f, false);
        this.path.lineTo(this.radius, height);
        this.path.arcTo(0.0f, height - (this.radius * 2), this.radius * 2, height, 90.0f, 90.0f, false);
        this.path.lineTo(0.0f, this.radius);
        this.path.arcTo(0.0f, 0.0f, this.radius * 2, this.radius * 2, -180.0f, 90.0f, false);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
    }

    @Override // android.graphics.drawable.Drawable
    @StrategyMarker
    public final int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}

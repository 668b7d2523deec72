/*
 * Fills a capsule the size of the bounds, drawn from the canvas origin: two semicircular ends on
 * the shorter side joined by straight edges. The path is rebuilt on each draw, and square bounds
 * give a circle.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public final class CapsuleDrawable extends Drawable {

    public final Paint fillPaint;

    public final Path path;

    public CapsuleDrawable(int color) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        this.fillPaint = paint;
        this.path = new Path();
    }

    public final void draw(Canvas canvas) {
        float width = (float) getBounds().width();
        float height = (float) getBounds().height();
        this.path.reset();
        // With 100 x 40 bounds the radius is 20, so the left cap spans x 0 to 40, the top edge
        // runs to x 80 and the right cap spans x 60 to 100. Equal sides take the vertical branch,
        // where the straight runs have length 0.
        if (width > height) {
            float radius = height / ((float) 2);
            this.path.moveTo(radius, height);
            this.path.arcTo(0.0f, 0.0f, radius * ((float) 2), height, 90.0f, 180.0f, true);
            this.path.lineTo(width - radius, 0.0f);
            this.path.arcTo(width - (radius * ((float) 2)), 0.0f, width, height, 270.0f, 180.0f, true);
            this.path.lineTo(radius, height);
        } else {
            float radius = width / ((float) 2);
            this.path.moveTo(0.0f, radius);
            this.path.arcTo(0.0f, 0.0f, width, radius * ((float) 2), 180.0f, 180.0f, true);
            this.path.lineTo(width, height - radius);
            this.path.arcTo(0.0f, height - (radius * ((float) 2)), width, height, 0.0f, 180.0f, true);
            this.path.lineTo(0.0f, radius);
        }
        this.path.close();
        canvas.drawPath(this.path, this.fillPaint);
    }

    @StrategyMarker
    public final int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    public final void setAlpha(int alpha) {
    }

    public final void setColorFilter(ColorFilter colorFilter) {
    }
}

/*
 * Base for AreaRenderer implementations that builds a reusable anti-aliased, round-capped 1dp
 * stroke paint, path and rect. It also builds the time-to-pixel scale that subclasses read
 * directly. release() is final and does nothing.
 */
package app.ui;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public abstract class BaseAreaRenderer implements AreaRenderer {
    public final RectF rect;
    public final Paint paint;
    public final Path path;
    public final float timeScale;
    public final float unitScale;
    public BaseAreaRenderer() {
        Paint paint = new Paint();
        paint.setStrokeWidth(DensityUtils.dpToPx((double) 1));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        this.paint = paint;
        this.path = new Path();
        DensityUtils.dpToPx(13.0);
        this.unitScale = 1.0f;
        this.rect = new RectF();
        // Pixels per time unit: 30dp over 1000 units, e.g. 90px / 1000 = 0.09 when 30dp is 90px.
        this.timeScale = DensityUtils.dpToPx(30.0) / 1000f;
    }
    @Override
    public final void release() {
    }
}

/*
 * Base for ScrollAreaRenderer implementations with the same setup as the clipped base: a reusable
 * round-capped 1dp anti-aliased paint, path and rect, plus the time-to-pixel scale. release() is
 * final and empty.
 */
package app.ui;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public abstract class BaseScrollAreaRenderer implements ScrollAreaRenderer {
    public final RectF rect;
    public final Paint paint;
    public final Path path;
    public final float timeScale;
    public final float unitScale;
    public BaseScrollAreaRenderer() {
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
        // Pixels per time unit, 30dp per 1000 units; e.g. 90px for 30dp gives 0.09.
        this.timeScale = DensityUtils.dpToPx(30.0) / 1000f;
    }
    @Override
    public final void release() {
    }
}

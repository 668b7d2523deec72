/*
 * Paints a soft drop shadow for a rounded rectangle matching the drawable's bounds. The path is
 * rebuilt whenever the bounds change. draw fills it twice with faint, blurred black paints that
 * are offset downward by 24 and 40, layering a short shadow and a long one.
 */
package app.ui;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ShadowDrawable extends Drawable {
    public final float cornerRadius;
    public final List<Paint> shadowPaints;
    public final Path shadowPath;

    public ShadowDrawable(float f) {
        this.cornerRadius = f;
        this.shadowPaints = CollectionsKt.listOf(new Paint[]{createShadowPaint(24.0f), createShadowPaint(40.0f)});
        this.shadowPath = new Path();
    }

    public static Paint createShadowPaint(float dy) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        // 255 * 0.01 is 2.55, truncated to an alpha of 2 out of 255, so each pass is barely
        // visible.
        int alpha = (int) (255 * 0.01f);
        paint.setAlpha(alpha);
        paint.setMaskFilter(new BlurMaskFilter(16.0f, BlurMaskFilter.Blur.NORMAL));
        // The shadow layer reuses that faint black with blur radius 16, shifted down by dy.
        paint.setShadowLayer(16.0f, 0.0f, dy, Color.argb(alpha, 0, 0, 0));
        return paint;
    }

    @Override
    public final void draw(Canvas canvas) {
        for (Paint paint : this.shadowPaints) {
            canvas.drawPath(this.shadowPath, paint);
        }
    }

    @Override
    @StrategyMarker
    public final int getOpacity() {
        // Reported as translucent because the shadow is mostly transparent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        this.shadowPath.reset();
        // The same radius is used on both axes, giving circular corners.
        this.shadowPath.addRoundRect(new RectF(rect), this.cornerRadius, this.cornerRadius, Path.Direction.CW);
    }

    @Override
    public final void setAlpha(int i) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

}

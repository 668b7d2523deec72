/*
 * Draws a pill-shaped fill whose color and height follow a progress value. setProgress recolors
 * the paint through an SRC_IN color filter, which replaces the paint color with a blend of
 * startColor and endColor while keeping alpha. It also stores the progress, which draw uses to
 * raise the shape's bottom edge by up to bottomInset.
 */
package app.ui;

import android.animation.ArgbEvaluator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

public final class ProgressColorDrawable extends Drawable implements ProgressTarget {

    public final Paint paint;
    public float progress;
    public final int bottomInset;
    public final int startColor;
    public final int endColor;
    public final ArgbEvaluator colorEvaluator;

    public ProgressColorDrawable(int bottomInset, int startColor, int endColor) {
        this.bottomInset = bottomInset;
        this.startColor = startColor;
        this.endColor = endColor;
        this.colorEvaluator = new ArgbEvaluator();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // progress is still 0 at this point, so the initial filter uses startColor.
        applyColor(paint, this.progress);
        this.paint = paint;
    }

    public void applyColor(Paint paint, float progress) {
        // ArgbEvaluator blends each ARGB channel linearly. Progress 0 gives startColor and 1 gives
        // endColor.
        Object evaluated = this.colorEvaluator.evaluate(progress, this.startColor, this.endColor);
        PorterDuffColorFilter colorFilter = null;
        if (evaluated instanceof Integer) {
            Integer intKey = (Integer) evaluated;
            if (intKey != null) {
                int color = intKey.intValue();
                colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
        paint.setColorFilter(colorFilter);
    }

    @Override
    public void draw(Canvas canvas) {
        // The 1000-pixel corner radius rounds the ends fully. For example, with bottomInset 20 and
        // progress 0.5, the bottom edge sits 10 pixels above the bounds.
        canvas.drawRoundRect(getBounds().left, getBounds().top, getBounds().right, getBounds().bottom - (this.bottomInset * this.progress), 1000.0f, 1000.0f, this.paint);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // A filter set here is replaced by the next setProgress call, because applyColor
        // overwrites the same paint filter.
        this.paint.setColorFilter(colorFilter);
    }

    // app.ui.ProgressTarget
    @Override
    public void setProgress(float progress) {
        applyColor(this.paint, progress);
        this.progress = progress;
    }
}

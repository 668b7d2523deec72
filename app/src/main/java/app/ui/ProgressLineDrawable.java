/*
 * Draws a round-capped diagonal stroke from a point inset near the top-left of the bounds toward
 * one near the bottom-right, with a length that grows with progress. Callers set the public
 * progress and color fields, and draw reads both each time it runs.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ProgressLineDrawable extends Drawable {

    public float progress = 0f;
    public int color;
    public final Paint paint;

    public ProgressLineDrawable(float strokeWidth, int color) {
        this.color = color;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth * 2);
        paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint = paint;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Returning early on zero or negative progress matters, because a round cap on a
        // zero-length line would still paint a dot.
        if (progress <= 0f) {
            return;
        }

        paint.setColor(color);
        float width = getBounds().width();
        float height = getBounds().height();
        float _left = getBounds().left + (0.125f) * width;
        float _top = getBounds().top + (0.112500004f) * height;
        float _right = getBounds().left + (0.8958333f) * width;
        float _bottom = getBounds().top + (0.8833334f) * height;

        // Progress is not clamped. For 48x48 bounds at the origin the line runs from (6, 5.4)
        // toward (43, 42.4). Progress 0.5 ends it at (24.5, 23.9), and values above 1 run past the
        // end point.
        float _rightAnim = _left + (_right - _left) * progress;
        float _bottomAnim = _top + (_bottom - _top) * progress;

        canvas.drawLine(_left,_top,_rightAnim,_bottomAnim,paint);
    }
}

/*
 * Strokes a rounded-rectangle border whose shader is chosen by gradientType: a sweep around the
 * center, or a linear gradient that runs horizontally, vertically or corner to corner. draw
 * rebuilds the inset rect and the shader from getBounds() on every call, so the border follows the
 * current bounds without an onBoundsChange override. When the bounds are empty, nothing is drawn.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;

public final class GradientTypeBorderDrawable extends Drawable {
    public final int[] colors;
    public final float[] positions;
    public final float strokeWidth;
    public final float cornerRadius;
    public final GradientType gradientType;
    public final Paint paint;

    public GradientTypeBorderDrawable(int[] colors, float[] positions, float strokeWidth, float cornerRadius, GradientType gradientType) {
        this.colors = colors;
        this.positions = positions;
        this.strokeWidth = strokeWidth;
        this.cornerRadius = cornerRadius;
        this.gradientType = gradientType;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.STROKE);
        // Round joins only matter where the path has sharp corners, which happens when
        // cornerRadius is 0.
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty()) return;

        paint.setStrokeWidth(strokeWidth);
        // Insetting by half the stroke keeps the centered stroke inside the bounds: bounds
        // 0,0,100,40 with stroke 4 give the inner rect 2,2,98,38.
        float inset = strokeWidth / 2.0f;
        RectF inner = new RectF(bounds);
        inner.inset(inset, inset);

        switch (gradientType) {
            case SWEEP:
                // SweepGradient goes once around the center starting at 3 o'clock; positions must
                // be null or match colors in length.
                paint.setShader(new SweepGradient(inner.centerX(), inner.centerY(), colors, positions));
                break;
            case LINEAR_HORIZONTAL:
                paint.setShader(new LinearGradient(inner.left, inner.centerY(), inner.right, inner.centerY(), colors, positions, Shader.TileMode.CLAMP));
                break;
            case LINEAR_VERTICAL:
                paint.setShader(new LinearGradient(inner.centerX(), inner.top, inner.centerX(), inner.bottom, colors, positions, Shader.TileMode.CLAMP));
                break;
            case LINEAR_DIAGONAL:
                paint.setShader(new LinearGradient(inner.left, inner.top, inner.right, inner.bottom, colors, positions, Shader.TileMode.CLAMP));
                break;
            default:
                // Only reached for a GradientType constant not handled by the four cases; a null
                // gradientType throws NullPointerException at the switch instead.
                throw new UnmatchedBranchException();
        }

        canvas.drawRoundRect(inner, cornerRadius, cornerRadius, paint);
    }

    @Override
    public final void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

/*
 * Draws a rounded-rectangle outline stroked with a sweep gradient centered on the bounds plus an
 * offset. configure() stores the colors, stops and options and rebuilds the shader.
 * onBoundsChange() insets the rectangle by half the stroke, rebuilds the path and recreates the
 * shader. updateShader() can be called each frame with a rotation that shifts the stops when
 * animation is on. GradientRingView2 reads the path and paint fields and draws them itself.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

public final class SweepRingDrawable extends Drawable {
    public int[] colors = new int[]{0};
    /**
     * Null makes SweepGradient spread the colors evenly. Otherwise the array must have one entry
     * per color.
     */
    public float[] positions;
    public float centerOffsetX;
    public float centerOffsetY;
    public float strokeWidth;
    public float cornerRadius;
    public boolean animate;
    public Function2<? super Integer, ? super Integer, float[]> positionCalculator;
    public final Paint paint;
    public final Path path;
    /**
     * Holds the bounds inset by half the stroke, so the stroke, which is centered on the path,
     * stays inside the bounds.
     */
    public final RectF ovalBounds;

    public SweepRingDrawable() {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        this.paint = paint;
        this.path = new Path();
        this.ovalBounds = new RectF();
    }

    public final void configure(float strokeWidth, float cornerRadius, int[] colors, float[] positions, float centerOffsetX, float centerOffsetY, Function2<? super Integer, ? super Integer, float[]> positionCalculator, int alpha, boolean animate) {
        this.strokeWidth = strokeWidth;
        this.cornerRadius = cornerRadius;
        this.colors = colors;
        this.positions = positions;
        this.centerOffsetX = centerOffsetX;
        this.centerOffsetY = centerOffsetY;
        this.positionCalculator = positionCalculator;
        this.animate = animate;
        this.paint.setStrokeWidth(strokeWidth);
        this.paint.setAlpha(alpha);
        // Before bounds are set, updateShader returns early, so no shader exists until
        // onBoundsChange builds one.
        updateShader(0.0f, true);
        this.path.reset();
        // Reuses the inset rectangle computed at the last bounds change.
        if (getBounds().width() > 0 && getBounds().height() > 0) {
            Path path = this.path;
            RectF ovalBounds = this.ovalBounds;
            float radius = this.cornerRadius;
            path.addRoundRect(ovalBounds, radius, radius, Path.Direction.CW);
        }
        invalidateSelf();
    }

    public final void updateShader(float rotation, boolean updateImmediately) {
        int width = getBounds().width();
        int height = getBounds().height();
        if (width <= 0 || height <= 0) {
            return;
        }
        float[] stops = this.positions;
        // The callback gets the width and height in pixels on every call. Its result replaces
        // positions entirely.
        if (this.positionCalculator != null) {
            stops = this.positionCalculator.invoke(Integer.valueOf(width), Integer.valueOf(height));
        }
        if (this.animate) {
            // 将旋转角度换算为位置偏移，使渐变随角度转动
            float shift = rotation / 360.0f;
            if (stops != null) {
                ArrayList<Float> arrayList = new ArrayList<>(stops.length);
                for (float stop : stops) {
                    // Example: rotation 90 gives a shift of 0.25, so stops 0, 0.5 and 0.9 become
                    // 0.25, 0.75 and 0.15 (1.15 wraps past 1).
                    arrayList.add(Float.valueOf((stop + shift) % 1.0f));
                }
                stops = ListUtils.toFloatArray(arrayList);
            } else {
                // Without stops the colors are spread evenly, so the rotation has no effect.
                stops = null;
            }
        }
        // A new shader is created on every call. Its center is the exact bounds center moved by
        // the offsets.
        this.paint.setShader(new SweepGradient(getBounds().exactCenterX() + this.centerOffsetX, getBounds().exactCenterY() + this.centerOffsetY, this.colors, stops));
        // GradientRingView2 passes false from its onDraw, where the new shader is used in that
        // same pass.
        if (updateImmediately) {
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Draws only the prebuilt path, so nothing appears until bounds have been set.
        canvas.drawPath(this.path, this.paint);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        this.ovalBounds.set(bounds);
        RectF rectF = this.ovalBounds;
        float halfStroke = this.strokeWidth / 2.0f;
        // Example: bounds 0,0,100,100 with a stroke of 4 give an oval rectangle of 2,2,98,98.
        rectF.inset(halfStroke, halfStroke);
        this.path.reset();
        Path path = this.path;
        RectF insetBounds = this.ovalBounds;
        float radius = this.cornerRadius;
        path.addRoundRect(insetBounds, radius, radius, Path.Direction.CW);
        // A bounds change resets the gradient to rotation 0.
        updateShader(0.0f, true);
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

}

/*
 * Fills its bounds with a multi-stop linear gradient at a given angle in degrees. The constructor
 * installs a zero-length placeholder shader. onBoundsChange replaces it with a line through the
 * bounds center, whose x extent is the width scaled by cos(angle) and whose y extent is the height
 * scaled by sin(angle). draw then fills the current bounds with that paint.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import kotlin.Pair;

public final class AngleGradientDrawable extends Drawable {
    public final Paint paint;
    public final float angle;
    public final int[] colors;
    public final float[] stops;

    public AngleGradientDrawable(float angle, int[] colors, float[] stops) {
        this.angle = angle;
        // colors and stops go straight to LinearGradient, so they must satisfy it: at least two
        // colors and, if stops is non-null, equal lengths.
        this.colors = colors;
        this.stops = stops;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The start and end points are both 0,0; this shader is only meant to be replaced once
        // bounds are known.
        paint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, 0.0f, colors, stops, Shader.TileMode.CLAMP));
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public final void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        // Example: angle 0 on bounds 0,0,100,50 gives cos 1 and sin 0, so the line runs from
        // (0,25) to (100,25). Angle 45 on a 100×100 box runs from (14.6,14.6) to (85.4,85.4), and
        // CLAMP paints the corners beyond those ends in the end colors.
        double rad = Math.toRadians(angle);
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);
        Pair<Float, Float> start = new Pair<>(
            bounds.centerX() - (cos * bounds.width()) / 2,
            bounds.centerY() - (sin * bounds.height()) / 2
        );
        float startX = start.getFirst();
        float startY = start.getSecond();
        Pair<Float, Float> end = new Pair<>(
            bounds.centerX() + (cos * bounds.width()) / 2,
            bounds.centerY() + (sin * bounds.height()) / 2
        );
        float endX = end.getFirst();
        float endY = end.getSecond();
        paint.setShader(new LinearGradient(startX, startY, endX, endY, colors, stops, Shader.TileMode.CLAMP));
    }
}

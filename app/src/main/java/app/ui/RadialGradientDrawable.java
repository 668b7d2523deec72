/*
 * Fills its bounds with a radial gradient centered in them, with a radius of half the shorter
 * side. The shader is built in onBoundsChange, so draw shows the gradient only after bounds have
 * been set; before that the paint has no shader.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RadialGradientDrawable extends Drawable {
    public final int[] colors;
    public final float[] positions;
    public final Paint paint;

    public RadialGradientDrawable(@NonNull float[] positions,@NonNull int[] colors) {
        this.colors = colors;
        this.positions = positions;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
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
    public void onBoundsChange(@NonNull Rect bounds) {
        // RadialGradient needs positions and colors of equal length. CLAMP repeats the outer color
        // past the radius, which fills the rectangle's corners; a 100x60 rect gives a radius of
        // 30.
        paint.setShader(new RadialGradient(
            bounds.centerX(),
            bounds.centerY(),
            Math.min(bounds.width(),bounds.height()) / 2f,
            colors,
            positions,
            Shader.TileMode.CLAMP
        ));
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.drawRect(getBounds(),paint);
    }
}

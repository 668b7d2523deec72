/*
 * Draws a rounded shape with a soft shadow, fills its lower half with square corners, and lays two
 * vertical gradient bands over the bottom edge. The constructor builds the shadow paint once and
 * it is reused on every draw. draw builds the plain fill paint each time, and it gets each band's
 * paint from createGradientPaint using the coordinates it has just computed.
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

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class GradientShadowDrawable extends Drawable {

    public final float radius;
    public final int color;
    public final int endColor;
    public final Paint shadowPaint;

    public GradientShadowDrawable(float radius, float shadowRadius, int color, int endColor) {
        this.radius = radius;
        this.color = color;
        this.endColor = endColor;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        // The zero x and y offsets spread the shadow evenly on every side of the rounded shape.
        paint.setShadowLayer(shadowRadius,0f,0f,436207616); // 1A000000
        shadowPaint = paint;
    }

    public Paint createGradientPaint(float _top, float _bottom) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The gradient runs upward from _bottom in endColor to _top in the same RGB with its alpha
        // byte cleared, so each band fades from opaque at its bottom to transparent at its top;
        // CLAMP holds those end colors outside the band.
        paint.setShader(new LinearGradient(0f,_bottom,0f,_top,endColor,endColor & 0xffffff, Shader.TileMode.CLAMP));
        return paint;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(@IntRange(from = 0,to = 255) int _alpha) {
        shadowPaint.setAlpha(_alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {}

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        float left = bounds.left;
        float top = bounds.top;
        float right = bounds.right;
        float bottom = bounds.bottom;
        canvas.drawRoundRect(left,top,right,bottom,radius,radius,shadowPaint);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        // Filling the lower half with a plain rectangle covers the rounded bottom corners of the
        // shape above, so only the top keeps its radius.
        canvas.drawRect(left, top + (bottom - top) / 2f, right, bottom, paint);

        float sixteen = DpConverter.dpToPx(16f);
        float nine = DpConverter.dpToPx(9f);
        float thirtySix = DpConverter.dpToPx(36f);

        // With bottom at 200 and dpToPx giving 32 for 16 and 18 for 9, this band spans y 182 to
        // 232, reaching below the bounds.
        float _bottom = bottom + sixteen;
        float _top = bottom - nine;
        canvas.drawRect(left, _top, right, _bottom, createGradientPaint(_top,_bottom));
        float _top2 = bottom - thirtySix;
        canvas.drawRect(left, _top2, right, bottom, createGradientPaint(_top2,bottom));
    }
}

/*
 * Fills a rounded rectangle the size of the view with a vertical gradient, clear at the top and
 * reaching targetColor at two thirds of the height. The color comes from the theme attribute
 * R.attr.eqz, or black when that doesn't resolve, and setTargetColor replaces it and redraws. The
 * paint and path are reused across draws.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class GradientRoundRectView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int targetColor;
    public final float[] cornerRadii;
    public final Path path;

    public GradientRoundRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Integer color = ThemeAttrResolver2.resolveColor(R.attr.eqz, context);
        targetColor = color != null ? color : Color.BLACK;
        // Eight values give an x and a y radius for each of the four corners, all set to the same
        // default.
        cornerRadii = new float[]{defaultCornerRadius(), defaultCornerRadius(), defaultCornerRadius(), defaultCornerRadius(), defaultCornerRadius(), defaultCornerRadius(), defaultCornerRadius(), defaultCornerRadius()};
        path = new Path();
    }

    public static float defaultCornerRadius() {
        // The int cast drops the fractional pixel, so corners use a whole number of pixels.
        return (int) DisplayUtils3.dpToPx(16.0f);
    }

    public final void setTargetColor(int color) {
        targetColor = color;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float width = getWidth();
        float height = getHeight();

        // Clearing only the alpha byte keeps the hue, so the fade never passes through black:
        // 0xFF336699 becomes 0x00336699.
        int transparentColor = (targetColor & 0x00FFFFFF);
        int[] colors = {transparentColor, targetColor, targetColor};
        // With stops 0, 1, 1 and CLAMP, a 300px-tall view goes from clear at y 0 to full color at
        // y 200 and stays solid below that.
        float[] stops = {0f, 1f, 1f};

        Shader shader = new LinearGradient(
                0,
                0,
                0,
                height / 3 * 2,
                colors,
                stops,
                Shader.TileMode.CLAMP
        );

        paint.setShader(shader);

        path.reset();
        path.addRoundRect(
                0,
                0,
                width,
                height,
                cornerRadii,
                Path.Direction.CW
        );
        canvas.drawPath(path, paint);
    }
}

/*
 * Strokes an oval outline, one stroke width thick, colored by a diagonal gradient from the
 * top-left to the bottom-right corner. onSizeChanged builds the shader for the new size, and
 * setGradientColors rebuilds it for the current size. onDraw refits the oval inside the view on
 * every draw.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class GradientOvalView extends View {
    public final Paint paint;
    public final float strokeWidth;
    public final RectF ovalBounds;
    public int[] gradientColors;
    public final float[] gradientPositions;

    public GradientOvalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        gradientColors = new int[]{ResourceUtils4.getColor(R.color.abh), ResourceUtils4.getColor(R.color.abh)};
        gradientPositions = new float[]{0.0f, 1.0f};
        // Truncated to whole pixels before being stored as a float.
        strokeWidth = (int) ResourceUtils4.dpToPixels(1.0f);
        ovalBounds = new RectF();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Insets by half the stroke so the stroke stays inside the view; a stroke of 3 on 100x100
        // gives (1.5, 1.5, 98.5, 98.5).
        ovalBounds.set(strokeWidth / 2f, strokeWidth / 2f, ((float) getWidth()) - strokeWidth / 2f, ((float) getHeight()) - strokeWidth / 2f);
        canvas.drawOval(ovalBounds, paint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The paint has no shader until the first size change, so this is where the outline first
        // gets its gradient.
        LinearGradient linearGradient = new LinearGradient(0f, 0f, w, h, gradientColors, gradientPositions, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
    }

    /**
     * The array is kept as given. It must hold two colors, one per entry of gradientPositions, or
     * LinearGradient throws.
     */
    public final void setGradientColors(int[] colors) {
        gradientColors = colors;
        LinearGradient linearGradient = new LinearGradient(0f, 0f, getWidth(), getHeight(), gradientColors, gradientPositions, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        invalidate();
    }
}

/*
 * Custom view that paints a gradient-filled circle centered in the view, plus a fixed-size radial
 * halo at its top-left corner. The constructor prepares both paints once. The circle gets a
 * screen-diagonal linear gradient between two shared colors, and the halo fades from a brightened
 * secondary color to transparent. Drawing reads the public alpha and radius fields, so callers
 * change those and then request a redraw.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public final class GlowCircleView extends View {
    /**
     * Applied to the circle paint on every draw; 100 out of 255 is about 39% opacity.
     */
    public int alpha = 100;
    public Paint glowPaint = new Paint();
    public Paint haloPaint;
    /**
     * Starts at 0, so the circle draws nothing until a positive radius is set.
     */
    public float radius;

    public GlowCircleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        float screenWidth = ResourceUtils.getScreenWidth();
        float screenHeight = ResourceUtils.getScreenHeight();
        // Runs from the screen's top-right corner to its bottom-left, so the gradient is sized by
        // the screen rather than by the view.
        LinearGradient shader = new LinearGradient(screenWidth, 0.0f, 0.0f, screenHeight, FinishEncourageUtils.primaryColor, FinishEncourageUtils.secondaryColor, Shader.TileMode.CLAMP);
        Paint paint = this.glowPaint;
        if (paint != null) {
            paint.setShader(shader);
        }
        Paint paint2 = this.glowPaint;
        if (paint2 != null) {
            paint2.setStyle(Paint.Style.FILL);
        }
        this.radius = 0.0f;
        // Halo color: the secondary color slightly brightened
        float[] fArr = new float[3];
        Color.colorToHSV(FinishEncourageUtils.secondaryColor, fArr);
        fArr[2] = fArr[2] + 0.1f;
        int HSVToColor = Color.HSVToColor(fArr);
        this.haloPaint = new Paint();
        // Centered at the view origin with a 250dp radius, ending in color 0 so the halo fades to
        // fully transparent at its edge.
        Shader radialGradient = new RadialGradient(0.0f, 0.0f, DimensionUtils.toPx(DpConverter.dp(250)), HSVToColor, 0, Shader.TileMode.CLAMP);
        Paint paint3 = this.haloPaint;
        if (paint3 != null) {
            paint3.setShader(radialGradient);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = this.glowPaint;
        if (paint != null) {
            paint.setAlpha(this.alpha);
            canvas.drawCircle(((float) getWidth()) / 2.0f, ((float) getHeight()) / 2.0f, this.radius, paint);
        }
        Paint paint2 = this.haloPaint;
        if (paint2 != null) {
            canvas.drawCircle(0.0f, 0.0f, (float) DimensionUtils.toPx(DpConverter.dp(250)), paint2);
        }
    }
}

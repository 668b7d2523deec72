/*
 * Draws an oval outline one dp thick that fills the view, stroked with a diagonal linear gradient
 * from the top-left to the bottom-right corner. The shader depends on the view size, so it is
 * rebuilt in onSizeChanged and whenever setGradientColors supplies new colors. Both default colors
 * come from the same color resource, so the ring looks a single color until other colors are set.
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

public final class GradientRingView extends View {
    public final Paint paint = new Paint();
    public int[] gradientColors = {UiUtils.getColorResource(R.color.abh), UiUtils.getColorResource(R.color.abh)};
    public final float[] gradientPositions = {0.0f, 1.0f};
    /**
     * The dp value is truncated to whole pixels, e.g. 2.75 px becomes 2.
     */
    public final float strokeWidth = ((float) ((int) UiUtils.dpToPx(1.0f)));
    public final RectF ovalBounds = new RectF();

    public GradientRingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.strokeWidth);
        this.paint.setAntiAlias(true);
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        // Inset by half the stroke so the ring stays inside the view.
        this.ovalBounds.set(this.strokeWidth / ((float) 2), this.strokeWidth / ((float) 2), ((float) getWidth()) - (this.strokeWidth / ((float) 2)), ((float) getHeight()) - (this.strokeWidth / ((float) 2)));
        canvas.drawOval(this.ovalBounds, this.paint);
    }

    @Override // android.view.View
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // The gradient spans (0,0) to (width,height), so it must be rebuilt for each new size; the
        // old dimensions are not needed.
        this.paint.setShader(new LinearGradient(0.0f, 0.0f, (float) width, (float) height, this.gradientColors, this.gradientPositions, Shader.TileMode.CLAMP));
    }

    /**
     * The array must hold exactly two colors to match the two gradientPositions entries, otherwise
     * the LinearGradient constructor throws.
     */
    public final void setGradientColors(int[] colors) {
        this.gradientColors = colors;
        // Before layout the width and height are 0, but onSizeChanged rebuilds the shader later
        // from the stored colors.
        this.paint.setShader(new LinearGradient(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), this.gradientColors, this.gradientPositions, Shader.TileMode.CLAMP));
        invalidate();
        Logger.debug("redesign", "setGradientColors");
    }
}

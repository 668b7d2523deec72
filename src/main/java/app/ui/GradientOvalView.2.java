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

/**
 * An oval outline stroked with a top-left to bottom-right gradient. Its default colour comes from
 * a theme attribute.
 */
public final class GradientOvalView extends View {
    public final Paint paint = new Paint();
    public int[] gradientColors;
    public final float[] gradientPositions;
    public final float strokeWidth;
    public final RectF ovalBounds;

    public GradientOvalView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Two equal stops, so the default outline is a single colour.
        this.gradientColors = new int[]{UiUtils.getThemedColor(R.attr.erk, context), UiUtils.getThemedColor(R.attr.erk, context)};
        this.gradientPositions = new float[]{0.0f, 1.0f};
        // The stroke is truncated to whole pixels before being applied. For example, 2.75 px
        // becomes 2.
        this.strokeWidth = ((float) ((int) UiUtils.dpToPx(1.0f)));
        this.ovalBounds = new RectF();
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
        // Shader endpoints follow the view size, so the shader is rebuilt on every resize with the
        // current colours.
        this.paint.setShader(new LinearGradient(0.0f, 0.0f, (float) width, (float) height, this.gradientColors, this.gradientPositions, Shader.TileMode.CLAMP));
    }

    public final void setGradientColors(int[] colors) {
        // The array must have two entries to match gradientPositions, or LinearGradient throws
        // IllegalArgumentException.
        this.gradientColors = colors;
        // Before layout the width and height are 0. In that case onSizeChanged rebuilds the shader
        // once a size is known.
        this.paint.setShader(new LinearGradient(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), this.gradientColors, this.gradientPositions, Shader.TileMode.CLAMP));
        invalidate();
        Logger.debug("redesign", "setGradientColors");
    }
}

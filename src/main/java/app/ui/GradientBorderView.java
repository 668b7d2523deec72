/*
 * Strokes a rounded-rectangle border whose color runs diagonally between two theme colors. The
 * stroke width comes from the value held in borderWidthHolder. onSizeChanged builds both the
 * gradient and the border path for the new size, and onDraw strokes that path. If either theme
 * color is missing, no path is built and nothing visible is drawn.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class GradientBorderView extends View {
    public final LazyValue borderWidthHolder;
    public final int[] gradientColors;
    public final Paint borderPaint;
    public final Path borderPath;

    public GradientBorderView(Context context) {
        super(context, null, 0);
        borderWidthHolder = LazyFactory2.create(ArrayAccessor2.getEntry(114));
        Paint borderPaint = new Paint(1);
        borderPaint.setStyle(Paint.Style.STROKE);
        // borderWidthHolder must already be assigned, because getBorderWidth reads it.
        borderPaint.setStrokeWidth(getBorderWidth());
        this.borderPaint = borderPaint;
        borderPath = new Path();
        Integer startColor = ThemeAttrResolver2.resolveColorAttr(R.attr.cb, context);
        Integer endColor = ThemeAttrResolver2.resolveColorAttr(R.attr.cd, context);
        // Null unless both attributes resolve; onSizeChanged checks for this.
        this.gradientColors = startColor != null && endColor != null ? new int[]{startColor.intValue(), endColor.intValue()} : null;
        // Clears the will-not-draw flag so that onDraw is called for this view.
        this.setWillNotDraw(false);
    }

    private final float getBorderWidth() {
        // Casts the held value to Number, so any non-numeric value throws ClassCastException here.
        return ((Number) borderWidthHolder.getValue()).floatValue();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(this.borderPath, this.borderPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Skipped when the size is unchanged, which keeps the current shader and path.
        if (w == oldw && h == oldh) {
            return;
        }

        int[] gradientColors = this.gradientColors;
        if (gradientColors == null) {
            return;
        }
        // With null positions, the two colors are spread evenly from the top-left to the
        // bottom-right corner.
        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, (float) w, (float) h, gradientColors, null, Shader.TileMode.CLAMP);
        borderPaint.setShader(linearGradient);
        // Insetting by half the stroke keeps the stroke inside the view. The reset drops the
        // previous size's outline so only one border is drawn.
        float halfStroke = borderPaint.getStrokeWidth() / 2;
        borderPath.reset();
        borderPath.addRoundRect(halfStroke, halfStroke, ((float) w) - halfStroke, ((float) h) - halfStroke, DpConverter.dpToPx(Integer.valueOf(8)), DpConverter.dpToPx(Integer.valueOf(8)), Path.Direction.CW);
    }
}

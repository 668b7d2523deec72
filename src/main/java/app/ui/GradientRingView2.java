/*
 * Shows a SweepRingDrawable configured from a GradientConfig's builder, drawing the drawable's
 * path and paint straight onto the view canvas instead of calling its draw(). onSizeChanged sets
 * the bounds and then lets the config apply itself. onDraw rebuilds the shader from
 * config.rotation on every frame.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;

/**
 * 渐变环形视图
 * 使用 SweepRingDrawable 绘制环形渐变效果
 */
public final class GradientRingView2 extends View {
    public final GradientConfig config;
    public final SweepRingDrawable ringDrawable;

    public GradientRingView2(GradientConfig gradientConfig) {
        super(null);
        this.config = gradientConfig;
        SweepRingDrawable sweepRingDrawable = new SweepRingDrawable();
        float strokeWidth = gradientConfig.builder.getStrokeWidth$tools_ai_uikit_release();
        float cornerRadius = gradientConfig.builder.getCornerRadius$tools_ai_uikit_release();
        int[] colors = gradientConfig.builder.getColors$tools_ai_uikit_release();
        int[] angles = gradientConfig.builder.getAngles$tools_ai_uikit_release();
        SweepRingDrawable ringDrawable = sweepRingDrawable;
        float[] positions = null;
        // Example: angles 0, 90 and 180 become stops 0, 0.25 and 0.5. Null angles leave positions
        // null, so the colors are spaced evenly.
        if (angles != null) {
            // 角度换算为 0~1 的渐变位置
            ArrayList<Float> fractions = new ArrayList<>(angles.length);
            for (int angle : angles) {
                fractions.add(Float.valueOf(angle / 360.0f));
            }
            positions = ListUtils.toFloatArray(fractions);
        }
        ringDrawable.configure(strokeWidth, cornerRadius, colors, positions, gradientConfig.builder.getCenterOffsetX$tools_ai_uikit_release(), gradientConfig.builder.getCenterOffsetY$tools_ai_uikit_release(), gradientConfig.builder.getDynamicPosCalculate$tools_ai_uikit_release(), gradientConfig.builder.getAlpha$tools_ai_uikit_release(), gradientConfig.builder.getAnimate$tools_ai_uikit_release());
        this.ringDrawable = ringDrawable;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // If no size has reached the drawable yet, setting bounds here runs onBoundsChange, which
        // builds the path and shader before drawing.
        if (this.ringDrawable.getBounds().width() == 0 || this.ringDrawable.getBounds().height() == 0) {
            this.ringDrawable.setBounds(new Rect(0, 0, getWidth(), getHeight()));
        }
        SweepRingDrawable sweepRingDrawable = this.ringDrawable;
        float frameRotation = this.config.rotation;
        // Passes false because the shader is used straight away in this draw.
        sweepRingDrawable.updateShader(frameRotation, false);
        SweepRingDrawable sweepRingDrawable2 = this.ringDrawable;
        canvas.drawPath(sweepRingDrawable2.path, sweepRingDrawable2.paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.ringDrawable.setBounds(new Rect(0, 0, w, h));
        // applyTo runs after setBounds, so it sees the drawable with its new bounds, path and
        // shader already built.
        this.config.applyTo(this.ringDrawable);
    }

}

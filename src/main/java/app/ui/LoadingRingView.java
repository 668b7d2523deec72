/*
 * Draws a full track circle and, over it, an arc whose two ends move around the circle on the same
 * easing curve, with the far end 0.2 of a cycle ahead. onDraw computes both ends from the rotation
 * field. An endlessly repeating animator runs while the view is attached and is restarted by
 * setDuration.
 */
package app.ui;

import Y.AUListenerS240S0100000_5;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 环形加载指示器：在底色圆环上循环绘制一段转动的弧。
 */
public final class LoadingRingView extends View {
    public float rotation;

    public long duration;
    public float strokeWidth;
    public int trackColor;
    public int arcColor;

    public Animator animator;

    public final Paint paint;

    public LoadingRingView(Context context, AttributeSet attrs) {
        // 4 has the bit with value 2 clear, so this constructor keeps attrs.
        this(context, attrs, 4);
    }

    public LoadingRingView(Context context, AttributeSet attrs, int i) {
        // i 为默认参数掩码，第 2 位置位时忽略 attrs
        super(context, (i & 2) != 0 ? null : attrs, 0);
        this.duration = 1200L;
        this.strokeWidth = DpConverter2.toPx(Integer.valueOf(10));
        this.trackColor = 570425344;
        this.arcColor = -2013265920;
        Paint paintInit = new Paint();
        paintInit.setStyle(Paint.Style.STROKE);
        paintInit.setStrokeCap(Paint.Cap.ROUND);
        this.paint = paintInit;
    }

    /**
     * Maps a cycle fraction to an angle in degrees: linear 120 * f up to 30 at 0.25, then 20 + 40f
     * plus a sin-squared term reaching 360 at f = 1, so the two pieces meet at 30.
     */
    public static float computeSweep(float f) {
        if (f < 0.25f) {
            return (f / 0.25f) * 20 + 40 * f;
        }
        float sin = (float) Math.sin((((f - 0.25f) * 3.1415927f) / 2.0f) / 0.75f);
        return (sin * 300 * sin) + 20 + 40 * f;
    }

    public final void startAnimator() {
        Animator animator = this.animator;
        if (animator != null) {
            animator.cancel();
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f);
        valueAnimator.addUpdateListener(new AUListenerS240S0100000_5(this, 42));
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(this.duration);
        // Mode 1 restarts from the beginning, and a count of -1 repeats forever.
        valueAnimator.setRepeatMode(1);
        valueAnimator.setRepeatCount(-1);
        valueAnimator.start();
        this.animator = valueAnimator;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimator();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Animator animator = this.animator;
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float f = this.rotation;
        float start = computeSweep(f);
        float f2 = 0.2f + f;
        final float f3 = f2 % 1.0f;
        // Wraps rotation + 0.2 into [0, 1) before mapping; e.g. rotation 0.9 gives a start of
        // about 343 and an end of 12, lifted to 372 below for a 29 degree arc.
        float sweep = computeSweep(f3 != 0.0f && Math.signum(f3) != Math.signum(1.0f) ? f3 + 1.0f : f3);
        float f4 = sweep < start ? sweep + 360 : sweep;
        // Keeps the end within one turn past the start.
        float sweep2 = f4 > start + 360 ? f4 - 360 : f4;
        // Insetting by half the stroke keeps the whole stroke inside the view.
        float strokeW = this.strokeWidth / 2;
        this.paint.setStrokeWidth(this.strokeWidth);
        this.paint.setColor(this.trackColor);
        float width = getWidth() - strokeW;
        float height = getHeight() - strokeW;
        canvas.drawOval(strokeW, strokeW, width, height, this.paint);
        this.paint.setColor(this.arcColor);
        // Subtracting 90 puts angle 0 at the top.
        canvas.drawArc(strokeW, strokeW, getWidth() - strokeW, getHeight() - strokeW, start - 90, sweep2 - start, false, this.paint);
    }

    public final void setDuration(long j) {
        this.duration = j;
        startAnimator();
    }
}

/*
 * Draws a loading animation of up to seven arcs that stretch around a circle one after another and
 * fade, followed by a single arc that sweeps to a full ring, all stroked with one diagonal
 * gradient. draw reads the progress field, and its thresholds (up to 90 for the arcs, 19 to 81 for
 * the final ring) lie within the 0 to 91 range that start() animates over 1516 ms. start() and
 * stop() own the animator, and animatorListener must be set before start() to be attached.
 */
package app.ui;

import Y.AUListenerS240S0100000_5;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * 渐变色多段弧线加载动画：若干段弧依次伸展、淡出，最后画出整圈。
 */
public final class ArcLoadingDrawable extends Drawable implements Animatable {

    public float progress;

    public final Paint arcPaint;
    public ValueAnimator animator;
    public final RectF arcRect;
    /**
     * The size the current gradient was built for; -1 forces a build on the first draw.
     */
    public int lastWidth;
    public int lastHeight;

    public Animator.AnimatorListener animatorListener;
    public final Interpolator frontInterpolator = InterpolatorFactory.createCubicBezier(0.4f, 0.0f, 0.68f, -0.061f);
    public final Interpolator backInterpolator = InterpolatorFactory.createCubicBezier(0.4f, 0.0f, 0.68f, -0.081f);
    public final Interpolator frontEaseOut = InterpolatorFactory.createCubicBezier(0.32f, 1.058f, 0.6f, 1.0f);
    public final Interpolator backEaseOut = InterpolatorFactory.createCubicBezier(0.32f, 1.036f, 0.6f, 1.0f);

    public final Interpolator fadeOutInterpolator = InterpolatorFactory.createCubicBezier(0.4f, 0.8f, 0.74f, 1.0f);
    public final Interpolator finalInterpolator = InterpolatorFactory.createCubicBezier(0.48f, 0.04f, 0.45f, 0.965f);

    /**
     * Gradient stops, paired index by index with colorPositions.
     */
    public final int[] colors = {Color.rgb(0, 148, 255), Color.rgb(16, 180, 246), Color.rgb(32, 213, 236), Color.rgb(16, 234, 200), Color.rgb(0, 255, 163)};

    public final float[] colorPositions = {0.0f, 0.239f, 0.478f, 0.739f, 1.0f};

    public ArcLoadingDrawable() {
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        this.arcPaint = paint;
        this.arcRect = new RectF();
        lastWidth = -1;
        lastHeight = -1;
    }

    @Override
    public final void draw(Canvas canvas) {
        int width = getBounds().width();
        int height = getBounds().height();
        if (width <= 0 || height <= 0) return;

        float minDimension = Math.min(width, height);
        // At the 92 px intrinsic size this gives a 3.5 px stroke and an 88.5 px circle, centred in
        // the bounds.
        float strokeWidth = minDimension * 0.038043477f;
        float size = minDimension * 0.9619565f;
        float centerX = getBounds().exactCenterX();
        float centerY = getBounds().exactCenterY();
        float left = centerX - (size / 2.0f);
        float top = centerY - (size / 2.0f);
        float right = centerX + (size / 2.0f);
        float bottom = centerY + (size / 2.0f);
        this.arcRect.set(left, top, right, bottom);
        // The shader spans the whole bounds, so it is rebuilt only when the size changes.
        if (this.lastWidth != width || this.lastHeight != height) {
            this.lastWidth = width;
            this.lastHeight = height;
            this.arcPaint.setShader(new LinearGradient(getBounds().left, getBounds().top, getBounds().right, getBounds().bottom, colors, colorPositions, Shader.TileMode.CLAMP));
        }
        this.arcPaint.setStrokeWidth(strokeWidth);

        // Arc i runs on its own clock, progress + 9 - 2i, so each arc starts 2 units after the
        // previous one; at progress 0, arc 6 sits at -3 and is skipped.
        for (int i = 0; i < 7; i++) {
            float progress1 = progress + 10.0f - ((i * 2.0f) + 1.0f);
            if (progress1 < 0.0f) continue;

            float progress3;
            float progress2;
            // This is reached only at exactly 0, which gives an empty arc that is skipped below.
            if (progress1 <= 0.0f) {
                progress2 = 0.0f;
                progress3 = 0.0f;
            } else {
                // progress2 is the arc's start and progress3 its end, as fractions of a turn: both
                // ease over the first 44 units toward 0.49 and 0.51, then ease out to 0.995 by 89
                // and 1.0 by 90.
                progress2 = progress1 <= 44.0f ? frontInterpolator.getInterpolation(MathUtils4.clamp(progress1 / 44.0f, 0.0f, 1.0f)) * 0.49f : progress1 <= 89.0f ? (frontEaseOut.getInterpolation(MathUtils4.clamp((progress1 - 44.0f) / 45.0f, 0.0f, 1.0f)) * 0.505f) + 0.49f : 0.995f;
                progress3 = progress1 <= 44.0f ? backInterpolator.getInterpolation(MathUtils4.clamp(progress1 / 44.0f, 0.0f, 1.0f)) * 0.51f : progress1 <= 90.0f ? (backEaseOut.getInterpolation(MathUtils4.clamp((progress1 - 44.0f) / 46.0f, 0.0f, 1.0f)) * 0.49f) + 0.51f : 1.0f;
            }

            float progress4 = progress3 - progress2;
            // Zero or negative sweeps draw nothing.
            if (progress4 < 0.0f || progress4 <= 0.0f) continue;
            float arcAlpha = 1.0f;
            // Full opacity before 59; from 59 to 75 alpha follows the fade curve, e.g. 67 feeds
            // (67 - 59) / 16 = 0.5 into it; past 75 the arc is dropped.
            if (!(progress1 < 59.0f)) {
                if (!(progress1 <= 75.0f)) continue;
                arcAlpha = 1.0f - fadeOutInterpolator.getInterpolation(MathUtils4.clamp((progress1 - 59.0f) / 16.0f, 0.0f, 1.0f));
                if (arcAlpha <= 0.0f) continue;
            }
            this.arcPaint.setAlpha((int) (arcAlpha * 255.0f));
            // Angles start at -90, the top of the circle: a start fraction of 0.25 maps to 0, the
            // rightmost point.
            canvas.drawArc(this.arcRect, (progress2 < 0.0f ? 0.0f : progress2) * 360.0f + -90.0f, progress4 * 360.0f, false, this.arcPaint);
        }

        // The closing ring begins at progress 19 and maps 19..81 onto interpolator input 0..1,
        // e.g. progress 50 gives 31 / 62 = 0.5; it draws from the top at full alpha.
        float progress5 = progress - 19.0f;
        if (!(progress5 < 0.0f)) {
            float interp = finalInterpolator.getInterpolation(MathUtils4.clamp(progress5 / 62.0f, 0.0f, 1.0f));
            // Returning is enough here because the ring is the last thing drawn.
            if (interp <= 0.0) return;
            this.arcPaint.setAlpha(255);
            canvas.drawArc(this.arcRect, -90.0f, interp * 360.0f, false, this.arcPaint);
        }
    }

    @Override
    public final int getIntrinsicWidth() {
        return 92;
    }

    @Override
    public final int getIntrinsicHeight() {
        return 92;
    }

    /**
     * Alpha requests are ignored because draw sets the paint alpha for every arc itself.
     */
    @Override
    public final void setAlpha(int i) {
        // no-op
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.arcPaint.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public final boolean isRunning() {
        ValueAnimator valueAnimator = this.animator;
        return valueAnimator != null && valueAnimator.isRunning();
    }

    @Override
    public final void start() {
        // A second start() while running keeps the current animation.
        if (isRunning()) {
            return;
        }
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 91.0f);
        ofFloat.setDuration(1516L);
        ofFloat.setInterpolator(new LinearInterpolator());
        ofFloat.addUpdateListener(new AUListenerS240S0100000_5(this, 2));
        // The listener is attached only here, so assigning animatorListener after start() affects
        // only later starts.
        Animator.AnimatorListener animatorListener = this.animatorListener;
        if (animatorListener != null) {
            ofFloat.addListener(animatorListener);
        }

        this.animator = ofFloat;
        ofFloat.start();
    }

    @Override
    public final void stop() {
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // Dropping the reference makes isRunning() report false, so the next start() builds a
        // fresh animator.
        this.animator = null;
    }
}

/*
 * Draws one stroked circle centred in its bounds, with radius and stroke width held in plain
 * fields that are read at draw time. A ValueAnimator running from 1 to 0 over the given duration
 * feeds listener objects that hold this drawable. Only draw reads the paint and the geometry, so
 * field changes show on the next draw.
 */
package app.ui;

import app.lambda.AnimatorListener;
import app.lambda.AnimatorUpdateListener;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class RippleCircleDrawable extends Drawable {
    public final long duration;
    public final long interval;
    public final int index;
    public float radius;
    public float maxRadius;
    public float animatedFraction;
    public float strokeWidth;
    public final ValueAnimator animator;
    public final Paint paint;
    public float baseStrokeWidth;
    public long startTimeMillis;
    public long lastFrameTime;
    public final long startDelay;

    public RippleCircleDrawable(int index, long startDelay, long interval, long duration) {
        this.index = index;
        this.startDelay = startDelay;
        this.interval = interval;
        this.duration = duration;
        this.baseStrokeWidth = 16.0f;
        this.strokeWidth = 16.0f;
        this.paint = new Paint();
        this.startTimeMillis = System.currentTimeMillis();
        this.paint.setColor(-3355444);
        // Set after the colour, so this alpha replaces whatever alpha the colour carried.
        this.paint.setAlpha(200);
        this.paint.setStyle(Paint.Style.STROKE);
        // Runs downwards from 1 to 0 and is not started by the constructor.
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
        animator.setDuration(duration);
        animator.addUpdateListener(new AnimatorUpdateListener(this, 91));
        animator.addListener(new AnimatorListener(this, 39));
        animator.addListener(new AnimatorListener(this, 38));
        this.animator = animator;
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect rect = getBounds();
        int i = rect.width();
        int j = rect.height();
        paint.setStrokeWidth(this.strokeWidth);
        // The centre uses only width and height; for example, bounds 0,0,200,100 give the centre
        // (100, 50) at the current radius.
        canvas.drawCircle(((float) i) / 2.0f, ((float) j) / 2.0f, radius, paint);
    }

    @Override
    public final int getOpacity() {
        return -1;
    }

    @Override
    public final void setAlpha(int i) {
        paint.setAlpha(i);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }
}

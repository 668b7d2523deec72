/*
 * Draws an animated loading bar: a rounded clip filled with the background colour, over which
 * evenly spaced, skewed stripes slide sideways. onBoundsChange caches the size, the stripe count
 * and the stripe rectangle that draw relies on, so bounds must be set before drawing. The animator
 * sweeps from 0 to one period every 500 ms and repeats. As its update listener, this class stores
 * the value as offset, invalidates itself and runs updateCallback. The constructor neither
 * registers this listener nor starts the animator.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadingStripeDrawable extends Drawable implements ValueAnimator.AnimatorUpdateListener {
    public final ValueAnimator animator;
    public final int backgroundColor;
    public final int color;
    /**
     * One stripe width plus one gap: the distance from one stripe's left edge to the next.
     */
    public final float period;
    public final Paint paint;
    public final float rectWidth;
    public final RectF stripeRect;
    /**
     * Canvas.skew maps x to x - 0.5·y, so a 20 px tall stripe's bottom sits 10 px left of its top.
     */
    public final float skewX = -0.5f;
    public int width;
    public int height;
    public int stripeCount;
    public float offset = 0.0f;
    public Path clipPath;
    /**
     * Optional hook run after each animation frame; when null it is skipped.
     */
    public Function0<Unit> updateCallback = null;

    public LoadingStripeDrawable(float stripeWidth, int stripeColor, float gapWidth, int backgroundColor) {
        this.rectWidth = stripeWidth;
        this.color = stripeColor;
        this.backgroundColor = backgroundColor;
        this.period = stripeWidth + gapWidth;
        RectF rectF = new RectF();
        this.stripeRect = rectF;
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        this.paint = paint;
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setFloatValues(0.0f, gapWidth + stripeWidth);
        valueAnimator.setDuration(500L);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.setInterpolator(new LinearInterpolator());
        this.animator = valueAnimator;
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        canvas.save();
        float height = this.height;
        float radius = height / 2.0f;
        // A radius of half the height makes the right end a semicircle; after the first draw,
        // buildRoundedPath refills the existing clipPath.
        this.clipPath = PathUtils2.buildRoundedPath(this.clipPath, this.width, height, radius, radius);
        canvas.clipPath(this.clipPath);
        canvas.drawColor(this.backgroundColor);
        canvas.skew(this.skewX, 0.0f);
        this.paint.setColor(this.color);
        int count = this.stripeCount;
        for (int i = 0; i < count; i++) {
            float f = this.period;
            RectF rectF = this.stripeRect;
            // Stripe i starts at i·period - period/2 + offset; with period 30 and offset 10 that
            // gives x = -5, 25, 55, and so on, so the left edge stays covered as stripes slide
            // right.
            rectF.offsetTo((f * i) - (f / 2.0f) + this.offset, 0.0f);
            canvas.drawRect(rectF, this.paint);
        }
        canvas.restore();
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override // android.graphics.drawable.Drawable
    public final int getIntrinsicWidth() {
        return this.width;
    }

    @Override // android.graphics.drawable.Drawable
    public final int getIntrinsicHeight() {
        return this.height;
    }

    @Override // android.graphics.drawable.Drawable
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        this.width = rect.width();
        int height = rect.height();
        this.height = height;
        // This is the number of stripes needed to span the width plus two, so the half-period
        // lead-in and the skew still leave the bar covered: width 100 and period 30 give
        // ceil(3.33) = 4, plus 2, which is 6.
        this.stripeCount = ((int) Math.ceil((double) this.width / this.period)) + 2;
        this.stripeRect.set(0.0f, 0.0f, this.rectWidth, height);
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Float animatedValue = (Float) valueAnimator.getAnimatedValue();
        // At the end value, period itself, the modulo gives 0, matching the restart; a null value
        // also gives offset 0.
        this.offset = (animatedValue != null ? animatedValue.floatValue() : 0.0f) % this.period;
        invalidateSelf();
        Function0<Unit> callback = this.updateCallback;
        if (callback != null) {
            callback.invoke();
        }
    }
}

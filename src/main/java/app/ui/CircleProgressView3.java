/*
 * Draws a ring progress indicator: a full circle in the background paint and, over it, an arc that
 * starts at twelve o'clock and sweeps progress divided by maxProgress times 360 degrees. Both
 * circles are centered in the view at the current radius, which onMeasure shrinks when the view is
 * too small. Progress can be animated with setProgress or stored directly with
 * setProgressWithoutAnimation, which leaves redrawing to the caller.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

public final class CircleProgressView3 extends View {
    /**
     * Read only to color the background paint in the constructor, so changing it later has no
     * effect on drawing.
     */
    public int bgColor;
    public Paint backgroundPaint;
    public RectF backgroundRect = new RectF();
    /**
     * Width and height are copied from the measure spec sizes in onMeasure and used to find the
     * center.
     */
    public int height;
    public int maxProgress = 100;
    public float progress;
    public RectF progressRect = new RectF();
    public int progressColor;
    public Paint progressPaint;
    public float radius;
    public float strokeWidth;
    public int width;

    @Override
    public final void onDraw(Canvas canvas) {
        this.backgroundRect.set((((float) this.width) / 2.0f) - this.radius, (((float) this.height) / 2.0f) - this.radius, (((float) this.width) / 2.0f) + this.radius, (((float) this.height) / 2.0f) + this.radius);
        Paint paint = this.backgroundPaint;
        if (paint != null) {
            canvas.drawArc(this.backgroundRect, 0.0f, 360.0f, false, paint);
        }
        this.progressRect.set((((float) this.width) / 2.0f) - this.radius, (((float) this.height) / 2.0f) - this.radius, (((float) this.width) / 2.0f) + this.radius, (((float) this.height) / 2.0f) + this.radius);
        // At progress 25 of 100 the sweep is 90 degrees, drawn clockwise from -90, which is the
        // top of the circle.
        float sweepAngle = (this.progress / ((float) this.maxProgress)) * 360;
        Paint paint2 = this.progressPaint;
        if (paint2 != null) {
            canvas.drawArc(this.progressRect, -90.0f, sweepAngle, false, paint2);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.width = MeasureSpec.getSize(widthMeasureSpec);
        this.height = MeasureSpec.getSize(heightMeasureSpec);
        // onMeasure only shrinks the radius. In a 100 by 120 view with radius 63 and stroke 6.5,
        // the half-size of 50 gives a radius of 43.5, and a larger view measured later does not
        // restore it.
        float min = ((float) (this.width <= this.height ? this.width : this.height)) / 2.0f;
        float currentRadius = this.radius;
        if (currentRadius + this.strokeWidth > min) {
            this.radius = min - this.strokeWidth;
        }
    }

    public final void setProgress(float value) {
        // Animates from the current value, up or down, over a fixed 1000 ms, storing the value and
        // invalidating on each frame.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(this.progress, value);
        ofFloat.setDuration(1000);
        ofFloat.setInterpolator(new DecelerateInterpolator());
        ofFloat.addUpdateListener(animation -> {
            this.progress = (Float) animation.getAnimatedValue();
            invalidate();
        });
        ofFloat.start();
    }

    public final void setProgressWithoutAnimation(float value) {
        // Stores the value without invalidating, so callers must invalidate for the change to
        // show.
        this.progress = value;
    }

    public CircleProgressView3(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R$styleable.LiveCircleProgress);
        this.radius = obtainStyledAttributes.getDimension(R$styleable.LiveCircleProgress_view_radius, (float) ((int) DisplayUtils3.dpToPx(63.0f)));
        this.bgColor = obtainStyledAttributes.getColor(R$styleable.LiveCircleProgress_solid_bg_color, DisplayUtils3.getThemedColor(R.attr.c3w, context));
        this.progressColor = obtainStyledAttributes.getColor(R$styleable.LiveCircleProgress_solid_color, DisplayUtils3.getThemedColor(R.attr.emw, context));
        this.strokeWidth = obtainStyledAttributes.getDimension(R$styleable.LiveCircleProgress_stroke_width, (float) ((int) DisplayUtils3.dpToPx(6.5f)));
        this.maxProgress = obtainStyledAttributes.getInteger(R$styleable.LiveCircleProgress_maxProgress, 100);
        obtainStyledAttributes.recycle();
        Paint paint2 = new Paint();
        // Both paints are round-capped strokes of the same width, so the progress arc has rounded
        // ends and lies exactly over the background ring.
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setAntiAlias(true);
        paint2.setStrokeWidth(this.strokeWidth);
        paint2.setStrokeCap(Paint.Cap.ROUND);
        paint2.setDither(true);
        paint2.setColor(this.progressColor);
        this.progressPaint = paint2;
        // The rect fields are replaced here with new instances, after the field initializers have
        // already created them.
        this.progressRect = new RectF();
        Paint paint3 = new Paint();
        paint3.setStyle(Paint.Style.STROKE);
        paint3.setAntiAlias(true);
        paint3.setStrokeWidth(this.strokeWidth);
        paint3.setStrokeCap(Paint.Cap.ROUND);
        paint3.setDither(true);
        paint3.setColor(this.bgColor);
        this.backgroundPaint = paint3;
        this.backgroundRect = new RectF();
    }
}

/*
 * Round text badge that draws a progress ring over a filled oval background. The constructor sets
 * white text and a white anti-aliased stroke paint. onMeasure fits the ring's rectangle to the
 * view, and onDraw sweeps the arc by progress. setDuration prepares a linear animator that attach
 * starts and detach drops, so it must be called before attach.
 */
package app.ui;

import Y.AUListenerS240S0100000_5;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.bytedance.mt.protector.impl.color.ColorProtector;

public final class CountdownRingView extends TextView {
    public RectF arcRect;
    public int borderColor;
    public int borderSize;
    public ValueAnimator animator;
    public long durationMs;
    public double progress;
    public Paint paint;

    public CountdownRingView(Context context) {
        super(context);
        int parseColor = ColorProtector.parseColor("#979797");
        this.durationMs = 0;
        this.borderColor = -1;
        this.progress = 1.0d;
        if (this.borderSize == 0) {
            // Rounds 1 dp to pixels; at density 2.75 this gives (int) 3.25 = 3. The field is still
            // 0 at this point, so this line always runs.
            this.borderSize = (int) ((getResources().getDisplayMetrics().density * 1.0f) + 0.5f);
        }
        this.paint = new Paint();
        this.paint.setColor(this.borderColor);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.borderSize);
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        setTextColor(-1);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(parseColor);
        gradientDrawable.setShape(1);
        setBackground(gradientDrawable);
    }

    @Override // android.widget.TextView, android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.start();
        }
    }

    @Override // android.widget.TextView, android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            // Drops the animator, so after reattaching nothing runs until setDuration is called
            // again.
            valueAnimator.removeAllUpdateListeners();
            this.animator = null;
        }
    }

    @Override // android.widget.TextView, android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.arcRect != null) {
            // Starts at 12 o'clock (-90 degrees) and sweeps clockwise; a progress of 1.0 draws a
            // full ring and 0.25 draws a quarter.
            canvas.drawArc(this.arcRect, -90.0f, (float) (360.0d * this.progress), false, this.paint);
        }
    }

    @Override // android.widget.TextView, android.view.View
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        if (getMeasuredHeight() > 0 && getMeasuredWidth() > 0) {
            // Insets by half the stroke so the ring isn't clipped at the edges; with a border of 3
            // (3 / 2 = 1), a 100 by 100 view gets (1, 1, 99, 99). A later setBorderSize reaches
            // this rectangle only at the next measure.
            this.arcRect = new RectF(this.borderSize / 2, this.borderSize / 2, getMeasuredWidth() - (this.borderSize / 2), getMeasuredHeight() - (this.borderSize / 2));
        }
    }

    public void setBorderColor(int i) {
        this.borderColor = i;
        this.paint.setColor(i);
    }

    public void setBorderSize(int i) {
        this.borderSize = Math.max(i, 0);
        this.paint.setStrokeWidth(this.borderSize);
    }

    public void setDuration(long j) {
        this.durationMs = Math.max((long) 0, j);
        // Negative durations clamp to 0, and 0 creates no animator, which leaves any earlier one
        // in place.
        if (this.durationMs != 0) {
            // Animates a float from durationMs down to 0 over durationMs milliseconds, so each
            // value is the milliseconds left, falling at an even rate.
            this.animator = ValueAnimator.ofFloat((float) this.durationMs, 0.0f).setDuration(this.durationMs);
            this.animator.setInterpolator(new LinearInterpolator());
            this.animator.addUpdateListener(new AUListenerS240S0100000_5(this, 160));
        }
    }
}

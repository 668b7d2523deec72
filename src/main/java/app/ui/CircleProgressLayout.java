/*
 * Wraps an inflated layout holding a percentage label and a CircleProgressView3 ring, styling the
 * ring from this layout's attributes and driving both from one progress value. setProgress
 * animates forward from the current value, and on each frame it updates the ring's stored
 * progress, redraws the ring and rewrites the label. reset cancels the latest animation and
 * returns everything to zero. The ring receives values through setProgressWithoutAnimation, so
 * this class must call invalidate itself.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

public final class CircleProgressLayout extends FrameLayout {
    public int maxProgress = 100;
    public CircleProgressView3 progressView;
    /**
     * The value currently shown, written on every animation frame. setProgress uses it as both the
     * starting point and the lower bound.
     */
    public float progress;
    public float radius;
    public int solidBgColor;
    public int solidColor;
    public float strokeWidth;
    public ScalableTextView2 titleView;
    /**
     * Only the most recently started animator is held, and only reset cancels it.
     */
    private ValueAnimator animator;

    public final void reset() {
        if (this.animator != null) {
            this.animator.cancel();
        }
        this.progress = 0.0f;
        CircleProgressView3 circleProgressView = this.progressView;
        if (circleProgressView != null) {
            circleProgressView.setProgressWithoutAnimation(0.0f);
        }
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText("0%");
        }
        // setProgressWithoutAnimation only stores the value, so the ring needs this invalidate to
        // redraw at zero.
        View view = this.progressView;

        if (view != null) {
            view.invalidate();
        }
    }

    public final void setProgress(float value) {
        // Lower values are ignored, so the ring moves backward only through reset.
        if (value < this.progress) {
            return;
        }
        ValueAnimator ofFloat = ValueAnimator.ofFloat(this.progress, value);
        // The duration is 20 ms per progress unit, whatever maxProgress is: going from 30 to 80
        // takes 1000 ms.
        ofFloat.setDuration((long) (((value - this.progress) / 100.0f) * 2000));
        ofFloat.setInterpolator(new DecelerateInterpolator());
        ofFloat.addUpdateListener(animation -> {
            float animatedValue = (Float) animation.getAnimatedValue();
            this.progress = animatedValue;
            CircleProgressView3 circleProgressView = this.progressView;
            if (circleProgressView != null) {
                circleProgressView.setProgressWithoutAnimation(animatedValue);
                circleProgressView.invalidate();
            }
            TextView textView = this.titleView;
            if (textView != null) {
                // The label truncates, so 42.9 shows as 42%.
                textView.setText((int) animatedValue + "%");
            }
        });
        this.animator = ofFloat;
        ofFloat.start();
    }

    public CircleProgressLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R$styleable.LiveCircleProgressLayout);
        // The attribute defaults are a 63 dp radius, a 6.5 dp stroke and a maximum of 100. The
        // TypedArray is recycled once all of them are read.
        this.radius = obtainStyledAttributes.getDimension(R$styleable.LiveCircleProgressLayout_layout_radius, (float) ((int) DisplayUtils3.dpToPx(63.0f)));
        this.solidBgColor = obtainStyledAttributes.getColor(R$styleable.LiveCircleProgressLayout_layout_solid_bg_color, DisplayUtils3.getThemedColor(R.attr.c3t, context));
        this.solidColor = obtainStyledAttributes.getColor(R$styleable.LiveCircleProgressLayout_layout_solid_color, DisplayUtils3.getThemedColor(R.attr.emw, context));
        this.strokeWidth = obtainStyledAttributes.getDimension(R$styleable.LiveCircleProgressLayout_layout_stroke_width, (float) ((int) DisplayUtils3.dpToPx(6.5f)));
        this.maxProgress = obtainStyledAttributes.getInteger(R$styleable.LiveCircleProgressLayout_layout_maxProgress, 100);
        obtainStyledAttributes.recycle();
        // With a root given, inflate attaches the layout to this view and returns this view, so
        // the lookups below search its children.
        View inflate = FrameLayout.inflate(context, R.layout.h_p, this);
        this.titleView = inflate.findViewById(R.id.rk1);
        ScalableTextView2 scalableTextView2 = this.titleView;
        if (scalableTextView2 != null) {
            scalableTextView2.setText("0%");
        }
        inflate.findViewById(R.id.rj7);
        // The ring was built during inflation, so these assignments run after it read its own
        // attributes and override its radius, paint colors, stroke widths and maximum.
        this.progressView = inflate.findViewById(R.id.rio);
        CircleProgressView3 circleProgressView = this.progressView;
        if (circleProgressView != null) {
            circleProgressView.radius = this.radius;
            Paint paint = circleProgressView.backgroundPaint;
            if (paint != null) {
                paint.setColor(this.solidBgColor);
            }
            paint = circleProgressView.progressPaint;
            if (paint != null) {
                paint.setColor(this.solidColor);
            }
            paint = circleProgressView.backgroundPaint;
            if (paint != null) {
                paint.setStrokeWidth(this.strokeWidth);
            }
            paint = circleProgressView.progressPaint;
            if (paint != null) {
                paint.setStrokeWidth(this.strokeWidth);
            }

            circleProgressView.maxProgress = this.maxProgress;
        }
    }
}

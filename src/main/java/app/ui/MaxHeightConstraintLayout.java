/*
 * A ConstraintLayout whose height can be pinned once, capped, or frozen at its last measured
 * value. onMeasure applies the first rule that fits: a freeze when avoidFlicker is set and a
 * height exists, then a one-shot fixed height, then the maximum as an AT_MOST bound. onSizeChanged
 * reports through the callback whether the cap was reached, and can start a transition.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MaxHeightConstraintLayout extends ConstraintLayout {
    public boolean avoidFlicker;
    public boolean enableAnim;
    /**
     * One-shot value: the next onMeasure consumes and clears it, and so does onSizeChanged when
     * animation is enabled.
     */
    public Integer initialFixedHeight;
    public Integer maximumHeight;
    public Function2<? super Boolean, ? super Integer, Unit> reachMaxHeightCallback;

    public final int measureHeight() {
        this.initialFixedHeight = null;
        this.maximumHeight = null;
        // Measures with the current width as EXACTLY and an UNSPECIFIED height to get the natural
        // content height. Both limits stay cleared afterwards, so callers must set them again.
        measure(View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
        return getMeasuredHeight();
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Freezing on the previous measured height keeps the size steady across passes; the first
        // pass, with a measured height of 0, falls through to the other rules.
        if (this.avoidFlicker && getMeasuredHeight() > 0) {
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(getMeasuredHeight(), 1073741824));
            return;
        }
        Integer fixedHeight = this.initialFixedHeight;
        if (fixedHeight != null) {
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(fixedHeight.intValue(), 1073741824));
            this.initialFixedHeight = null;
            return;
        }
        Integer maxHeight = this.maximumHeight;
        if (maxHeight != null) {
            // AT_MOST lets the content be shorter than the cap but never taller.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight.intValue(), Integer.MIN_VALUE);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override // android.view.View
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A pending fixed height suppresses the report. For example, a cap of 400 with a new
        // height of 400 reports (true, 400), and with 350 it reports (false, 350).
        if (this.initialFixedHeight == null && this.maximumHeight != null) {
            int intValue = this.maximumHeight.intValue();
            Function2<? super Boolean, ? super Integer, Unit> callback = this.reachMaxHeightCallback;
            if (callback != null) {
                callback.invoke(Boolean.valueOf(intValue <= h), Integer.valueOf(h));
            }
        }
        if (this.enableAnim) {
            TransitionManagerHelper.beginTransition(this, new DismissEvent6());
            if (this.initialFixedHeight != null) {
                this.initialFixedHeight = null;
            }
        }
    }

    public final boolean getAvoidFlicker() {
        return this.avoidFlicker;
    }

    public final boolean getEnableAnim() {
        return this.enableAnim;
    }

    /**
     * -1 stands for no maximum being set.
     */
    public final int getMaximumHeight() {
        Integer height = this.maximumHeight;
        if (height == null) {
            return -1;
        }
        return height.intValue();
    }

    public final Function2<Boolean, Integer, Unit> getReachMaxHeightCallback() {
        return (Function2<Boolean, Integer, Unit>) this.reachMaxHeightCallback;
    }

    public final void setAvoidFlicker(boolean avoidFlicker) {
        this.avoidFlicker = avoidFlicker;
    }

    public final void setEnableAnim(boolean enableAnim) {
        this.enableAnim = enableAnim;
    }

    public final void setInitialFixedHeight(Integer height) {
        Integer current = this.initialFixedHeight;
        // Layout is requested only when the value changes, with one exception: while the current
        // value is null, every call, even one with null, stores the value and requests layout.
        // setMaximumHeight behaves the same way.
        if (current == null || !current.equals(height)) {
            this.initialFixedHeight = height;
            requestLayout();
        }
    }

    public final void setMaximumHeight(Integer height) {
        Integer current = this.maximumHeight;
        if (current == null || !current.equals(height)) {
            this.maximumHeight = height;
            requestLayout();
        }
    }

    public final void setReachMaxHeightCallback(Function2<? super Boolean, ? super Integer, Unit> callback) {
        this.reachMaxHeightCallback = callback;
    }

    public MaxHeightConstraintLayout(Context context) {
        // Mask 6 has bit 2 set (6 & 2 = 2), so a null attrs reaches the superclass.
        this(context, null, 6);
    }

    public MaxHeightConstraintLayout(Context context, AttributeSet attrs) {
        // Mask 4 leaves bit 2 clear (4 & 2 = 0), so the given attrs is passed through.
        this(context, attrs, 4);
    }

    // Bit 2 of the mask makes attrs fall back to null.
    public MaxHeightConstraintLayout(Context context, AttributeSet attrs, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
    }

    // Not meant to be used; always fails.
    public MaxHeightConstraintLayout() {
        super((Context) null);
        throw null;
    }
}

/*
 * A RelativeLayout that sizes itself and drives a BottomSheetBehavior's peek height from absolute
 * or ratio-based settings. The setters only store values; onMeasure turns them into realMaxHeight
 * and realPeekHeight against the measured height and pushes the peek to the behavior. Before the
 * first slide, an initial ratio may set the peek instead. BottomSheetLayoutCallback, registered in
 * setBehavior and removed on detach, ends that phase by clearing initialLayoutPending and
 * requesting layout.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetLayout extends RelativeLayout {
    /**
     * Pixel heights derived in onMeasure; a ratio setting takes precedence over the matching
     * absolute one.
     */
    public int realPeekHeight;
    public int realMaxHeight;
    /**
     * True from construction until the first slide, the period in which the initial peek ratio
     * applies.
     */
    public boolean initialLayoutPending;
    public Double initHeightRatio;
    public Integer peekHeight;
    public Double peekHeightRatio;
    public Integer maxHeight;
    public Double maxHeightRatio;
    public BottomSheetBehavior<?> behavior;
    public final BottomSheetLayoutCallback callback;
    /**
     * When true, the next measure pass collapses the sheet and clears both this flag and
     * initialLayoutPending.
     */
    public boolean pendingCollapse;

    public final BottomSheetBehavior<?> getBehavior() {
        return this.behavior;
    }

    public final Double getInitHeightRatio() {
        return this.initHeightRatio;
    }

    public final Integer getMaxHeight() {
        return this.maxHeight;
    }

    public final Double getMaxHeightRatio() {
        return this.maxHeightRatio;
    }

    public final Integer getPeekHeight() {
        return this.peekHeight;
    }

    public final Double getPeekHeightRatio() {
        return this.peekHeightRatio;
    }

    public final int getRealMaxHeight() {
        return this.realMaxHeight;
    }

    public final int getRealPeekHeight() {
        return this.realPeekHeight;
    }

    public BottomSheetLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.initialLayoutPending = true;
        this.callback = new BottomSheetLayoutCallback(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters the callback added in setBehavior, so the behavior stops calling into a
        // detached view.
        final BottomSheetBehavior bottomSheetBehavior = this.behavior;
        if (bottomSheetBehavior == null) {
            return;
        }
        bottomSheetBehavior.removeBottomSheetCallback(this.callback);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Max height is the ratio times the measured height, else maxHeight, else 0; a measured
        // 2000 px with maxHeightRatio 0.8 gives 1600.
        final Double doubleValue = this.maxHeightRatio;
        if (doubleValue != null) {
            this.realMaxHeight = ((int) (doubleValue * getMeasuredHeight()));
        } else {
            Integer integer = this.maxHeight;
            if (integer != null) {
                this.realMaxHeight = integer.intValue();
            } else {
                this.realMaxHeight = 0;
            }
        }
        // Peek height falls back one step further than max: peekHeightRatio, then peekHeight, then
        // maxHeight, then 0; a ratio of 0.3 with 2000 px gives 600.
        final Double doubleValue2 = this.peekHeightRatio;
        if (doubleValue2 != null) {
            this.realPeekHeight = ((int) (doubleValue2.doubleValue() * getMeasuredHeight()));
        } else {
            Integer integer3 = this.peekHeight;
            if (integer3 == null) {
                integer3 = this.maxHeight;
                if (integer3 == null) {
                    this.realPeekHeight = 0;
                } else {
                    this.realPeekHeight = integer3.intValue();
                }
            } else {
                this.realPeekHeight = integer3.intValue();
            }
        }
        // Until the sheet is first slid, only the initial peek height is applied.
        if (initialLayoutPending && !pendingCollapse) {
            if (this.initHeightRatio != null) {
                final int i2 = getMeasuredHeight();
                // A zero height would give a zero peek, so that case falls through to the normal
                // path. Otherwise, a ratio of 0.5 with 2000 px sets a peek of 1000 and returns
                // before the height is clamped.
                if (i2 != 0) {
                    final Double doubleValue5 = this.initHeightRatio;
                    if (doubleValue5 == null) {
                        return;
                    }
                    final double ratio = doubleValue5;
                    final BottomSheetBehavior bottomSheetBehavior4 = this.behavior;
                    if (bottomSheetBehavior4 == null) {
                        return;
                    }
                    final int i4 = getMeasuredHeight();
                    bottomSheetBehavior4.setPeekHeight((int) (ratio * i4));
                    return;
                }
            }
        }
        final Integer integer6 = this.maxHeight;
        final int i6 = getMeasuredHeight();
        // The second pass forces the children and this view to exactly realMaxHeight, unless
        // maxHeight already equals the measured height.
        if (integer6 == null || integer6.intValue() != i6) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(this.realMaxHeight, MeasureSpec.EXACTLY));
            setMeasuredDimension(getMeasuredWidth(), this.realMaxHeight);
        }
        BottomSheetBehavior bottomSheetBehavior7 = this.behavior;
        if (bottomSheetBehavior7 != null) {
            bottomSheetBehavior7.setPeekHeight(this.realPeekHeight);
        }
        // A requested collapse is carried out once, here, after the heights are known.
        if (pendingCollapse) {
            BottomSheetBehavior bottomSheetBehavior8 = this.behavior;
            if (bottomSheetBehavior8 != null) {
                bottomSheetBehavior8.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }

            final boolean collapseInitialLayout = false;
            initialLayoutPending = collapseInitialLayout;
            pendingCollapse = collapseInitialLayout;
        }
    }

    /**
     * Adds the layout's callback before storing the behavior; onMeasure reaches the behavior only
     * through this field.
     */
    public final void setBehavior(BottomSheetBehavior<?> bottomSheetBehavior) {
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.addBottomSheetCallback(this.callback);
        }
        this.behavior = bottomSheetBehavior;
    }

    public final void setInitHeightRatio(Double d) {
        this.initHeightRatio = d;
    }

    public final void setMaxHeight(Integer num) {
        this.maxHeight = num;
    }

    public final void setMaxHeightRatio(Double d) {
        this.maxHeightRatio = d;
    }

    public final void setPeekHeight(Integer num) {
        this.peekHeight = num;
    }

    public final void setPeekHeightRatio(Double d) {
        this.peekHeightRatio = d;
    }
}

/*
 * Extends the ellipsizing row so that it measures at a shifted width. A positive widthOffset
 * subtracts pixels from the incoming width; otherwise a nonzero layoutOffset widens the width in
 * right-to-left layouts and narrows it in left-to-right ones. getRemainingWidth reports how much
 * width the visible children and their margins leave free, converted through DpConverter2.pxToDp,
 * and it re-measures without widthOffset when one is set. setLayoutOffset stores a new offset and,
 * unless a layout is already requested, posts a runnable on the next animation frame.
 */
package app.ui;

import Y.ARunnableS90S0100000_5;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public final class OffsetLinearLayout extends EllipsizeLinearLayout2 {
    public float layoutOffset;
    public int widthOffset;

    public OffsetLinearLayout(Context context, AttributeSet attributeSet, int flags) {
        // Bit 2 of flags drops the attribute set: the one-argument constructor passes 6 and so
        // ignores attributes, while the two-argument constructor passes 4 and keeps them.
        super(context, (flags & 2) != 0 ? null : attributeSet, 0);
    }

    /**
     * Adds measured width plus left and right margins for each visible child, treating margins as
     * zero when the params are not MarginLayoutParams; the total is only current after a measure
     * pass.
     */
    public final float sumChildWidths() {
        int childCount = getChildCount();
        float total = 0.0f;
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt.getVisibility() != View.GONE) {
                ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                ViewGroup.MarginLayoutParams marginParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                total += (float) (childAt.getMeasuredWidth() + (marginParams != null ? marginParams.leftMargin : 0) + (marginParams != null ? marginParams.rightMargin : 0));
            }
        }
        return total;
    }

    public OffsetLinearLayout(Context context) {
        this(context, null, 6);
    }

    public OffsetLinearLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4);
    }

    public final int getRemainingWidth() {
        int width;
        float childrenWidth;
        if (this.widthOffset > 0) {
            width = getWidth() + this.widthOffset;
            if (width <= 0) {
                return 0;
            }
            // Measures once without the offset to read the children's natural widths, then restores it
            int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredHeight(), View.MeasureSpec.EXACTLY);
            int savedOffset = this.widthOffset;
            this.widthOffset = 0;
            measure(widthSpec, heightSpec);
            float measuredSum = sumChildWidths();
            this.widthOffset = savedOffset;
            measure(widthSpec, heightSpec);
            childrenWidth = measuredSum;
        } else {
            width = getWidth();
            if (width <= 0) {
                return 0;
            }
            childrenWidth = sumChildWidths();
        }
        Context context = getContext();
        // Example: a width of 500 and children summing to 420 leave 80 px before conversion; an
        // overflow is clamped to 0.
        float remaining = width - childrenWidth;
        return DpConverter2.pxToDp(remaining < 0.0f ? 0.0f : remaining, context);
    }

    public final void setLayoutOffset(float offset) {
        if (offset != this.layoutOffset) {
            this.layoutOffset = offset;
            // When a layout is already requested no runnable is posted, and the pending pass reads
            // the new layoutOffset in onMeasure.
            if (!isLayoutRequested()) {
                postOnAnimation(new ARunnableS90S0100000_5(this, 152));
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float offset;
        // widthOffset takes precedence, so layoutOffset is ignored whenever widthOffset is
        // positive. Example: size 400 with widthOffset 50 measures at 350 in the same mode,
        // clamped at 0.
        if (this.widthOffset > 0) {
            int size = MeasureSpec.getSize(widthMeasureSpec) - this.widthOffset;
            int mode = MeasureSpec.getMode(widthMeasureSpec);
            if (size < 0) {
                size = 0;
            }
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(size, mode);
        } else if (this.layoutOffset != 0.0f) {
            boolean isRtl = true;
            // With a width of 400 and a layoutOffset of 20, RTL
            // measures at 420 and LTR at 380.
            if (getLayoutDirection() != View.LAYOUT_DIRECTION_RTL) {
                isRtl = false;
            }
            if (isRtl) {
                offset = this.layoutOffset;
            } else {
                offset = -this.layoutOffset;
            }
            float adjustedSize = MeasureSpec.getSize(widthMeasureSpec) + offset;
            if (adjustedSize < 0.0f) {
                adjustedSize = 0.0f;
            }
            // The float width is truncated to int, so a fractional offset loses its fraction.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) adjustedSize, MeasureSpec.getMode(widthMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

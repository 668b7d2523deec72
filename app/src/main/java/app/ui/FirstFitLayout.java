/*
 * Shows just one child: the first non-GONE child, in child order, whose measured width plus
 * horizontal margins fits inside the width minus horizontal padding. onMeasure measures children
 * one at a time until that fit is found, so later children are not measured. In non-EXACTLY modes
 * it sizes itself to that child plus padding. onLayout repeats the same fit test on the measured
 * widths, records the winner in firstFittingChild, and positions only that child at the top, from
 * the left padding, or against the right padding when RtlUtils.isRtl() is true.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.View.MeasureSpec;

public final class FirstFitLayout extends ViewGroup {
    /**
     * Set by each onLayout pass to the child that was placed, or null when no child fit; layout()
     * is never called on the other children here.
     */
    public View firstFittingChild;

    public FirstFitLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // Cleared first so that a pass where nothing fits leaves it null and places no child.
        this.firstFittingChild = null;
        int width = getWidth();
        int childCount = getChildCount();
        // Stays 0 unless the placed child has MarginLayoutParams.
        int topMargin = 0;
        int i = 0;
        int childWidthIncludingMargin;
        while (true) {
            if (i >= childCount) {
                // With no fitting child the width is 0; it only feeds the RTL offset below, and
                // nothing is placed.
                childWidthIncludingMargin = 0;
                break;
            }
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                ViewGroup.LayoutParams childLp = child.getLayoutParams();
                int leftAndRightMargins = 0;
                if (childLp instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams childLpWithMargins = (ViewGroup.MarginLayoutParams) childLp;
                    leftAndRightMargins = childLpWithMargins.leftMargin + childLpWithMargins.rightMargin;
                }
                childWidthIncludingMargin = child.getMeasuredWidth()
                        + leftAndRightMargins;
                child.getMeasuredHeight();
                // Example: width 300 and padding 10 on each side leave 280. A child 290 wide with
                // margins is skipped, and a later one 200 wide is chosen.
                if (childWidthIncludingMargin <= width - getPaddingLeft() - getPaddingRight()) {
                    this.firstFittingChild = child;
                    break;
                }
            }
            i++;
        }
        // In LTR the child starts right after the left padding, and its left margin is added
        // below.
        int left = getPaddingLeft();
        if (RtlUtils.isRtl()) {
            // Right-aligns the child. With width 300, a child 100 wide with margins and padding 10
            // on each side, left = 300 - 110 - 10 = 180.
            left = (width - (childWidthIncludingMargin + getPaddingLeft())) - getPaddingRight();
        }
        View view = this.firstFittingChild;
        if (view != null) {
            ViewGroup.LayoutParams childLp = view.getLayoutParams();
            int leftMargin = 0;
            if (childLp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams childLpWithMargins = (ViewGroup.MarginLayoutParams) childLp;
                leftMargin = childLpWithMargins.leftMargin;
                topMargin = childLpWithMargins.topMargin;
            }
            // Only the left and top margins shift the child. The right and bottom margins matter
            // only to the fit test and to onMeasure's size.
            int childLeft = left + leftMargin;
            int childTop = getPaddingTop() + topMargin;
            // Bounds come from the measured size, so the child is not resized to this layout's
            // bounds.
            view.layout(childLeft, childTop, view.getMeasuredWidth() + childLeft, view.getMeasuredHeight() + childTop);
        }
    }

    /**
     * The reported size follows only the first child that fits. If none fits, a non-EXACTLY
     * dimension reports padding alone.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int childCount = getChildCount();
        int childWidthIncludingMargin = 0;
        int childHeightIncludingMargin;
        int i = 0;

        while (true) {
            if (i >= childCount) {
                childHeightIncludingMargin = 0;
                break;
            }
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                ViewGroup.LayoutParams childLp = child.getLayoutParams();
                // Padding is taken out of the width offered to a child, but the child's own
                // margins are not.
                int widthUsed = getPaddingLeft() + getPaddingRight();
                int childWidth = childLp.width;
                int parentWidthMode = View.MeasureSpec.getMode(widthMeasureSpec);
                int childWidthSize = Math.max(0, View.MeasureSpec.getSize(widthMeasureSpec) - widthUsed);
                // AT_MOST with the available width is the default result, and it is kept for
                // MATCH_PARENT under an AT_MOST parent.
                int childWidthMode = View.MeasureSpec.AT_MOST;

                // Same as getChildMeasureSpec, except that WRAP_CONTENT is not limited by the parent width
                if (parentWidthMode == View.MeasureSpec.AT_MOST) {
                    if (childWidth >= 0) {
                        childWidthMode = View.MeasureSpec.EXACTLY;
                        childWidthSize = childWidth;
                    } else if (childWidth != ViewGroup.LayoutParams.MATCH_PARENT) {
                        if (childWidth != ViewGroup.LayoutParams.WRAP_CONTENT) {
                            childWidthMode = View.MeasureSpec.UNSPECIFIED;
                            childWidthSize = 0;
                        } else {
                            // With only Integer.MAX_VALUE as the bound, the child reports its
                            // natural width. That width can exceed this layout, in which case the
                            // fit test below rejects it and the next child is tried.
                            childWidthSize = Integer.MAX_VALUE;
                        }
                    }
                } else if (parentWidthMode == View.MeasureSpec.UNSPECIFIED) {
                    if (childWidth >= 0) {
                        childWidthMode = View.MeasureSpec.EXACTLY;
                        childWidthSize = childWidth;
                    } else {
                        // Under an UNSPECIFIED parent, MATCH_PARENT and WRAP_CONTENT keep the
                        // available width as an unenforced size, and any other negative value gets
                        // size 0.
                        childWidthMode = View.MeasureSpec.UNSPECIFIED;
                        if (childWidth != ViewGroup.LayoutParams.MATCH_PARENT && childWidth != ViewGroup.LayoutParams.WRAP_CONTENT) {
                            childWidthSize = 0;
                        }
                    }
                } else if (parentWidthMode == View.MeasureSpec.EXACTLY) {
                    if (childWidth >= 0) {
                        childWidthMode = View.MeasureSpec.EXACTLY;
                        childWidthSize = childWidth;
                    } else if (childWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
                        childWidthMode = View.MeasureSpec.EXACTLY;
                    } else if (childWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {
                        // WRAP_CONTENT measures against an effectively unlimited width even when
                        // this layout's own width is exact.
                        childWidthSize = Integer.MAX_VALUE;
                    } else {
                        childWidthMode = View.MeasureSpec.UNSPECIFIED;
                        childWidthSize = 0;
                    }
                } else {
                    // A mode outside the three known ones measures the child unconstrained.
                    childWidthMode = View.MeasureSpec.UNSPECIFIED;
                    childWidthSize = 0;
                }

                // Height uses the standard getChildMeasureSpec with vertical padding subtracted.
                // Margins are not subtracted in either dimension.
                child.measure(View.MeasureSpec.makeMeasureSpec(childWidthSize, childWidthMode),
                        getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), childLp.height));

                int leftAndRightMargins = 0;
                int topAndBottomMargins = 0;
                if (childLp instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams childLpWithMargins = (ViewGroup.MarginLayoutParams) childLp;
                    leftAndRightMargins = childLpWithMargins.leftMargin + childLpWithMargins.rightMargin;
                    topAndBottomMargins = childLpWithMargins.topMargin + childLpWithMargins.bottomMargin;
                }
                childWidthIncludingMargin = child.getMeasuredWidth() + leftAndRightMargins;
                childHeightIncludingMargin = child.getMeasuredHeight() + topAndBottomMargins;
                // Example: widthSize 300 and padding 10 on each side leave 280. A child measuring
                // 250 with margins 8 and 8 gives 266, which is at most 280, so it wins and its
                // size with margins becomes the content size.
                if (childWidthIncludingMargin <= widthSize - getPaddingLeft() - getPaddingRight()) {
                    break;
                }
            }
            i++;
            // Because of this reset, a loop that runs out of children leaves the width at 0, and
            // the height is zeroed on exit, so only padding is reported.
            childWidthIncludingMargin = 0;
        }

        int w = widthSize;
        if (widthMode != View.MeasureSpec.EXACTLY) {
            // Continuing the example in AT_MOST mode: 266 + 10 + 10 = 286. For a winning child
            // this never exceeds widthSize, since the child passed the fit test.
            w = getPaddingRight() + (childWidthIncludingMargin + getPaddingLeft());
        }

        int h = heightSize;
        if (heightMode != View.MeasureSpec.EXACTLY) {
            // Height is not capped in AT_MOST mode either. It is the child's height plus its
            // vertical margins and vertical padding.
            h = childHeightIncludingMargin + getPaddingTop() + getPaddingBottom();
        }

        setMeasuredDimension(w, h);
    }
}

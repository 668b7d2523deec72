/*
 * Lays children out in one row in child order, from the start edge of the current layout
 * direction, showing only those that fit the width minus start and end padding. With
 * visibleDependOnOrder true, the first child that does not fit ends the row; when false, that
 * child is skipped and later narrower ones may still fit. onMeasure and onLayout run the same
 * fitting pass: the first sizes the view, and the second fills visibleViews and places its
 * members. TuxTextView children that have a baseline share one baseline, while other children are
 * centered in the row height. Children left out are given zero-size bounds at the origin.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;

import java.util.ArrayList;
import java.util.List;
import android.view.View.MeasureSpec;

public final class OrderedLineLayout extends ViewGroup {
    /**
     * Rebuilt on each onLayout, so getVisibleViewCount reflects the last layout pass.
     */
    public final List<View> visibleViews = new ArrayList();
    /**
     * True stops at the first child that does not fit. False skips that child and keeps trying
     * later ones.
     */
    public boolean visibleDependOnOrder = true;

    public OrderedLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // onLayout casts every child's params to MarginLayoutParams, so all three generators must
        // return that type.
        return new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ViewGroup.MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new ViewGroup.MarginLayoutParams(p);
    }

    public final int getVisibleViewCount() {
        return this.visibleViews.size();
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        this.visibleViews.clear();
        // Width comes from the bounds passed in, not from the measure spec used by onMeasure.
        int width = r - l;
        int layoutDirection = getLayoutDirection();
        // In RTL a child's start side is its right margin.
        boolean rtl = layoutDirection == View.LAYOUT_DIRECTION_RTL;
        int availWidth = (width - getPaddingStart()) - getPaddingEnd();
        int childCount = getChildCount();
        int idealBottom = 0;
        int usedWidth = 0;
        ViewGroup.MarginLayoutParams prevLp = null;
        int maxTextBaseline = 0;
        int maxTextBoundsHeightBelowBaseline = 0;
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            // INVISIBLE children still take space.
            if (childAt.getVisibility() != View.GONE) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) childAt.getLayoutParams();
                // The full width counts both the start and the end margin of the child.
                int childFullWidth = (rtl ? lp.rightMargin : lp.leftMargin) + childAt.getMeasuredWidth() + (rtl ? lp.leftMargin : lp.rightMargin);
                int betweenSpacing = 0;
                if (prevLp != null) {
                    int prevMargin = rtl ? prevLp.leftMargin : prevLp.rightMargin;
                    int nextMargin = rtl ? lp.rightMargin : lp.leftMargin;
                    // The larger of the previous end margin and this start margin is added on top
                    // of both margins already in the full widths. Example: a previous end margin
                    // of 4 and a start margin of 6 give a gap between the two views of 4 + 6 + 6 =
                    // 16.
                    betweenSpacing = Math.max(prevMargin, nextMargin);
                }
                // A child that does not fit is not added, and prevLp stays on the last child that
                // was added, so the next spacing is measured against that child.
                if ((usedWidth + betweenSpacing) + childFullWidth > availWidth) {
                    if (this.visibleDependOnOrder) {
                        break;
                    }
                } else {
                    usedWidth += betweenSpacing + childFullWidth;
                    this.visibleViews.add(childAt);
                    if (childAt instanceof TuxTextView) {
                        TextView textView = (TextView) childAt;
                        int textBoundsBaseline = textView.getBaseline();
                        // A non-negative baseline joins the shared baseline. The row keeps the
                        // largest distance above it (baseline plus top margin) and the largest
                        // below it (the rest of the height plus bottom margin).
                        if (textBoundsBaseline >= 0) {
                            maxTextBaseline = Math.max(maxTextBaseline, textBoundsBaseline + lp.topMargin);
                            int textBoundsHeight = textView.getMeasuredHeight() - textBoundsBaseline;
                            int textBoundsHeightBelowBaseline = textBoundsHeight + lp.bottomMargin;
                            maxTextBoundsHeightBelowBaseline = Math.max(maxTextBoundsHeightBelowBaseline, textBoundsHeightBelowBaseline);
                        } else {
                            // A text view with no baseline is sized like any other view.
                            int measuredHeight = textView.getMeasuredHeight();
                            int heightWithTopMargin = lp.topMargin + measuredHeight;
                            int childHeight = heightWithTopMargin + lp.bottomMargin;
                            idealBottom = Math.max(idealBottom, childHeight);
                        }
                    } else {
                        int childHeight = childAt.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                        // idealBottom is the tallest non-baseline child including its vertical
                        // margins.
                        idealBottom = Math.max(idealBottom, childHeight);
                    }
                    prevLp = lp;
                }
            }
        }
        // The y position of the shared baseline is the top padding plus the largest above-baseline
        // distance.
        int maxTextHeight = getPaddingTop() + maxTextBaseline;
        // The content height is the larger of the baseline group's height and the tallest other
        // child. Example: a text with baseline 30 and height 40 next to an icon 24 high with no
        // margins gives max(30 + 10, 24) = 40.
        int idealHeight = Math.max(maxTextBaseline + maxTextBoundsHeightBelowBaseline, idealBottom);
        // penX is the running edge. It moves right from the start padding in LTR, and left from
        // the width minus the end padding in RTL.
        int penX = rtl ? width - getPaddingEnd() : getPaddingStart();
        ViewGroup.MarginLayoutParams prevPlacedLp = null;
        for (View child : this.visibleViews) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int childFullWidth = (rtl ? lp.rightMargin : lp.leftMargin) + child.getMeasuredWidth() + (rtl ? lp.leftMargin : lp.rightMargin);
            if (prevPlacedLp != null) {
                int prevMargin = rtl ? prevPlacedLp.leftMargin : prevPlacedLp.rightMargin;
                int nextMargin = rtl ? lp.rightMargin : lp.leftMargin;
                int betweenSpacing = Math.max(prevMargin, nextMargin);
                penX += rtl ? -betweenSpacing : betweenSpacing;
            }
            int childLeft;
            int childRight;
            if (rtl) {
                childRight = penX - lp.leftMargin;
                childLeft = childRight - child.getMeasuredWidth();
                // In RTL the pen moves left by the full width, so the next child is placed further
                // left.
                penX -= childFullWidth;
            } else {
                childLeft = penX + lp.leftMargin;
                childRight = child.getMeasuredWidth() + childLeft;
                penX += childFullWidth;
            }
            int childTop;
            int childHeight;
            if (child instanceof TuxTextView && ((TextView) child).getBaseline() >= 0) {
                TextView textView = (TextView) child;
                // Text views share a common baseline
                childTop = maxTextHeight - textView.getBaseline();
                childHeight = textView.getMeasuredHeight();
            } else {
                // Other views are centered vertically
                int paddingTop = getPaddingTop();
                int freeHeight = idealHeight - child.getMeasuredHeight();
                // Example: idealHeight 40, a view 20 high and no margins give top = paddingTop +
                // 10. Centering uses idealHeight, not this layout's actual height.
                childTop = paddingTop + (freeHeight - lp.topMargin - lp.bottomMargin) / 2 + lp.topMargin;
                childHeight = child.getMeasuredHeight();
            }
            // Bounds use the measured size, and the vertical position depends only on padding,
            // idealHeight and the baselines.
            child.layout(childLeft, childTop, childRight, childHeight + childTop);
            prevPlacedLp = lp;
        }
        int totalChildCount = getChildCount();
        for (int i = 0; i < totalChildCount; i++) {
            View child = getChildAt(i);
            // Every child that was not placed, GONE ones and those that did not fit alike, gets
            // empty bounds at the origin.
            if (!this.visibleViews.contains(child)) {
                child.layout(0, 0, 0, 0);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMeasureMode = MeasureSpec.getMode(widthMeasureSpec);
        // An unbounded width lets every child fit.
        int availWidth = widthMeasureMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : (widthSize - getPaddingStart()) - getPaddingEnd();
        int childCount = getChildCount();
        int layoutDirection = getLayoutDirection();
        boolean rtl = layoutDirection == View.LAYOUT_DIRECTION_RTL;
        int maxTextBaseline = 0;
        int maxTextBoundsHeightBelowBaseline = 0;
        int idealBottom = 0;
        int usedWidth = 0;
        ViewGroup.MarginLayoutParams prevLp = null;
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt.getVisibility() != View.GONE) {
                // measureChild passes the parent specs minus padding but not margins, so each
                // child measures as if it had the whole row.
                measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) childAt.getLayoutParams();
                int childFullWidth = (rtl ? lp.rightMargin : lp.leftMargin) + childAt.getMeasuredWidth() + (rtl ? lp.leftMargin : lp.rightMargin);
                int betweenSpacing = 0;
                if (prevLp != null) {
                    int prevMargin = rtl ? prevLp.leftMargin : prevLp.rightMargin;
                    int nextMargin = rtl ? lp.rightMargin : lp.leftMargin;
                    betweenSpacing = Math.max(prevMargin, nextMargin);
                }
                // This is the same fitting rule as onLayout, and the children that pass it decide
                // the reported size.
                if ((usedWidth + betweenSpacing) + childFullWidth > availWidth) {
                    if (this.visibleDependOnOrder) {
                        break;
                    }
                } else {
                    usedWidth += betweenSpacing + childFullWidth;
                    if (childAt instanceof TuxTextView) {
                        TextView textView = (TextView) childAt;
                        int textBoundsBaseline = textView.getBaseline();
                        if (textBoundsBaseline >= 0) {
                            maxTextBaseline = Math.max(maxTextBaseline, textBoundsBaseline + lp.topMargin);
                            int textBoundsHeight = textView.getMeasuredHeight() - textBoundsBaseline;
                            int textBoundsHeightBelowBaseline = textBoundsHeight + lp.bottomMargin;
                            maxTextBoundsHeightBelowBaseline = Math.max(maxTextBoundsHeightBelowBaseline, textBoundsHeightBelowBaseline);
                        } else {
                            int measuredHeight = textView.getMeasuredHeight();
                            int heightWithTopMargin = lp.topMargin + measuredHeight;
                            int childHeight = heightWithTopMargin + lp.bottomMargin;
                            idealBottom = Math.max(idealBottom, childHeight);
                        }
                    } else {
                        int childHeight = childAt.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                        idealBottom = Math.max(idealBottom, childHeight);
                    }
                    prevLp = lp;
                }
            }
        }
        // usedWidth already holds the margins and between-child spacing of the fitting children.
        int idealWidth = usedWidth + getPaddingStart() + getPaddingEnd();
        int idealHeight = Math.max(maxTextBaseline + maxTextBoundsHeightBelowBaseline, idealBottom);

        // AT_MOST: shrink to content but never past the given size. Any other
        // non-EXACTLY mode takes the content size.
        if (widthMeasureMode == MeasureSpec.AT_MOST) {
            widthSize = Math.min(idealWidth, widthSize);
        } else if (widthMeasureMode != MeasureSpec.EXACTLY) {
            widthSize = idealWidth;
        }
        int heightMeasureMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMeasureMode == MeasureSpec.AT_MOST) {
            // Height adds vertical padding to the content height and, under AT_MOST, is capped by
            // the spec size.
            heightSpecSize = Math.min(idealHeight + getPaddingTop() + getPaddingBottom(), heightSpecSize);
        } else if (heightMeasureMode != MeasureSpec.EXACTLY) {
            heightSpecSize = getPaddingTop() + getPaddingBottom() + idealHeight;
        }
        setMeasuredDimension(widthSize, heightSpecSize);
    }

    /**
     * Relayout is requested only when the value changes, and the fitting pass then runs again in
     * both onMeasure and onLayout.
     */
    public final void setVisibleDependOnOrder(boolean newValue) {
        if (newValue != this.visibleDependOnOrder) {
            this.visibleDependOnOrder = newValue;
            requestLayout();
        }
    }
}

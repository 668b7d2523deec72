/*
 * Arranges its children in one horizontal row, each centered vertically inside the padded height,
 * running from the start edge and mirrored for right-to-left layout direction. onMeasure measures
 * every visible child after the first at its natural width, then gives the first child whatever
 * width is left, never less than the rounded DpConverter2.getDp2px value for 50, and reports a
 * size from the summed widths and the tallest child. onLayout reads those measured sizes, so it
 * relies on onMeasure having run first.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import kotlin.math.MathKt;

public final class HorizontalCenterLayout extends LinearLayout {

    public HorizontalCenterLayout(Context context, AttributeSet attrs) {
        // Passes 4 as the flag value; 4 & 2 is 0, so the three-argument constructor keeps attrs.
        this(context, attrs, 4);
    }

    public HorizontalCenterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // Bit 2 of defStyleAttr only decides whether attrs is discarded; the value is never used
        // as a style, since the superclass always receives 0.
        super(context, (defStyleAttr & 2) != 0 ? null : attrs, 0);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // With no children there is nothing to place.
        if (this.getChildCount() == 0) {
            return;
        }
        int top = this.getPaddingTop();
        // Content height between the top and bottom padding, used to center each child.
        int view = b - t - this.getPaddingBottom() - top;

        int xOffset;
        // In right-to-left mode the cursor starts at the end padding edge and moves leftward;
        // otherwise it starts after the start padding and moves rightward.
        if (this.getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            xOffset = this.getWidth() - this.getPaddingEnd();
        } else {
            xOffset = this.getPaddingStart();
        }

        // Holds the end margin of the previously placed child, so the gap between neighbours is
        // that end margin plus the next child's start margin.
        int marginOffset = 0;
        int i = 0;

        for (int childCount = this.getChildCount(); i < childCount; ++i) {
            View child = this.getChildAt(i);
            if (child.getVisibility() != GONE) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)child.getLayoutParams();
                int height = child.getMeasuredHeight();
                // Centers the child's margin box: with content height 100, child height 40, top
                // margin 10 and bottom margin 0, childTop is top + (100 - 40 - 10) / 2 + 10 = top
                // + 35.
                int childTop = top + (view - height - lp.topMargin - lp.bottomMargin) / 2 + lp.topMargin;
                int childBottom = childTop + height;
                if (this.getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
                    // Moves left past the pending margins; the child's right edge sits there and
                    // its left edge one measured width further left, which becomes the next
                    // cursor.
                    int childRight = xOffset - (marginOffset + lp.getMarginStart());
                    int childLeft = childRight - child.getMeasuredWidth();
                    child.layout(childLeft, childTop, childRight, childBottom);
                    marginOffset = lp.getMarginEnd();
                    xOffset = childLeft;
                } else {
                    int childLeft = xOffset + (marginOffset + lp.getMarginStart());
                    int childRight = childLeft + child.getMeasuredWidth();
                    child.layout(childLeft, childTop, childRight, childBottom);
                    marginOffset = lp.getMarginEnd();
                    xOffset = childRight;
                }
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without children the stock LinearLayout measurement is used.
        if (this.getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
            int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
            int othersWidth = 0;
            int maxHeight = 0;
            int childCount = this.getChildCount();

            // Measure every child but the first, which gets the remaining width
            for (int index = 0; index < childCount; ++index) {
                // Index 0 is skipped here because its width depends on what the other children
                // take.
                if (index != 0) {
                    View child = this.getChildAt(index);
                    if (child.getVisibility() != GONE) {
                        this.measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)child.getLayoutParams();
                        othersWidth += child.getMeasuredWidth() + params.getMarginStart() + params.getMarginEnd();
                        maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + params.topMargin + params.bottomMargin);
                    }
                }
            }

            // getChildAt(0) exists because the child count is nonzero in this branch.
            View firstChild = this.getChildAt(0);
            if (firstChild.getVisibility() != GONE) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)firstChild.getLayoutParams();
                // Example: widthSize 300, others 120, paddings 10 and 10 and no margins on the
                // first child give 300 - 120 - 20 = 160.
                int remainingWidth = widthSize - othersWidth - this.getPaddingStart() - this.getPaddingEnd() - params.getMarginStart() - params.getMarginEnd();
                // The floor applies even when the other children already fill the width, so the
                // content can be wider than widthSize.
                int minWidth = MathKt.roundToInt(DpConverter2.getDp2px(50));
                if (remainingWidth < minWidth) {
                    remainingWidth = minWidth;
                }

                // Under AT_MOST the first child may be narrower than the
                // remaining width but not wider.
                this.measureChildWithMargins(firstChild, View.MeasureSpec.makeMeasureSpec(remainingWidth, View.MeasureSpec.AT_MOST), 0, heightMeasureSpec, 0);
                maxHeight = Math.max(maxHeight, firstChild.getMeasuredHeight() + params.topMargin + params.bottomMargin);
            }

            // Sums padding plus every visible child's measured width and horizontal margins,
            // including the first child's final width.
            int totalWidth = this.getPaddingStart() + this.getPaddingEnd();
            int count = this.getChildCount();

            for (int index = 0; index < count; ++index) {
                View child = this.getChildAt(index);
                if (child.getVisibility() != GONE) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)child.getLayoutParams();
                    totalWidth += child.getMeasuredWidth() + params.getMarginStart() + params.getMarginEnd();
                }
            }

            // EXACTLY keeps the given size. AT_MOST is clamped to the content
            // width, and UNSPECIFIED uses the content width.
            if (widthMode != View.MeasureSpec.AT_MOST) {
                if (widthMode != View.MeasureSpec.EXACTLY) {
                    widthSize = totalWidth;
                }
            } else {
                widthSize = Math.min(totalWidth, widthSize);
            }

            // AT_MOST takes the smaller of content height and limit, EXACTLY keeps heightSize, and
            // UNSPECIFIED uses padding plus the tallest visible child's margin box.
            switch(heightMode) {
                case View.MeasureSpec.AT_MOST:
                    heightSize = Math.min(this.getPaddingTop() + maxHeight + this.getPaddingBottom(), heightSize);
                    break;
                case View.MeasureSpec.EXACTLY:
                    break;
                default:
                    heightSize = this.getPaddingTop() + maxHeight + this.getPaddingBottom();
                    break;
            }

            this.setMeasuredDimension(widthSize, heightSize);
        }
    }
}

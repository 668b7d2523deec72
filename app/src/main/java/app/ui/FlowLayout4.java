/*
 * Arranges children left to right in wrapping rows, with itemSpacing between neighbours and
 * lineSpacing between rows; singleLine turns wrapping off. onMeasure walks the visible children
 * once to find the furthest row end and the bottom of the last child, then resolves its size
 * against the measure specs. onLayout repeats the same walk to place each child, mirrors positions
 * in RTL, and records rowCount and a row-index tag on each child. Both spacings come from the
 * FlowLayout styleable attributes; their setters only store the value and do not request a new
 * layout.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public class FlowLayout4 extends ViewGroup {
    /**
     * rowCount is written only by onLayout, so it reflects the most recent layout pass.
     */
    public int itemSpacing;
    public boolean singleLine;
    public int lineSpacing;
    public int rowCount;

    public FlowLayout4(final Context context, final AttributeSet set) {
        this(context, set, 0);
    }

    public FlowLayout4(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        // Reads both spacings as pixel sizes, defaulting to 0, and recycles the TypedArray right
        // after reading, as the platform requires.
        final TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(set, R.styleable.FlowLayout, 0, 0);
        this.lineSpacing = obtainStyledAttributes.getDimensionPixelSize(R.styleable.FlowLayout_lineSpacing, 0);
        this.itemSpacing = obtainStyledAttributes.getDimensionPixelSize(R.styleable.FlowLayout_itemSpacing, 0);
        obtainStyledAttributes.recycle();
    }

    public int getItemSpacing() {
        return this.itemSpacing;
    }

    public int getLineSpacing() {
        return this.lineSpacing;
    }

    public int getRowCount() {
        return this.rowCount;
    }

    public boolean isSingleLine() {
        return this.singleLine;
    }

    // Lays children out in rows, starting a new row when a child would pass the end edge;
    // each child is tagged with its row index (-1 for gone children).
    @Override
    public final void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        if (this.getChildCount() == 0) {
            this.rowCount = 0;
            return;
        }
        this.rowCount = 1;
        boolean isRtl;
        int paddingStart;
        int paddingEnd;
        // In RTL, start and end padding swap so the loop can work in start-to-end terms.
        if (this.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            isRtl = true;
            paddingStart = this.getPaddingRight();
            paddingEnd = this.getPaddingLeft();
        }
        else {
            isRtl = false;
            paddingStart = this.getPaddingLeft();
            paddingEnd = this.getPaddingRight();
        }
        // childBottom tracks the bottom of the most recently placed child, so a new row starts
        // lineSpacing below that child, not below the tallest child of the previous row.
        int childBottom = this.getPaddingTop();
        // Rightmost x a child may reach in start-to-end terms; for example, a width of 300 with 10
        // px padding gives 290.
        final int maxChildEnd = right - left - paddingEnd;
        int childStart = paddingStart;
        int childTop = childBottom;
        for (int i = 0; i < this.getChildCount(); i++) {
            final View child = this.getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                // Gone children are still tagged, with -1, so every child's tag reflects this
                // pass.
                child.setTag(R.id.t4p, Integer.valueOf(-1));
            }
            else {
                final ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                int marginStart;
                int marginEnd;
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
                    marginStart = marginLayoutParams.getMarginStart();
                    marginEnd = marginLayoutParams.getMarginEnd();
                }
                else {
                    marginEnd = 0;
                    marginStart = 0;
                }
                // Example: width 300, padding 10, three 100 px children, itemSpacing 8 and no
                // margins. The first two children end at 110 and 218 and fit. The third would end
                // at 326 > 290, so it starts row 2 at x 10. The tags are 0, 0 and 1, and rowCount
                // ends at 2.
                final int childEnd = childStart + marginStart + child.getMeasuredWidth();
                if (!this.singleLine && childEnd > maxChildEnd) {
                    childTop = this.lineSpacing + childBottom;
                    this.rowCount++;
                    childStart = paddingStart;
                }
                child.setTag(R.id.t4p, Integer.valueOf(this.rowCount - 1));
                final int childLeft = childStart + marginStart;
                final int childRight = child.getMeasuredWidth() + childLeft;
                childBottom = child.getMeasuredHeight() + childTop;
                // RTL mirrors the start-based span about maxChildEnd: a child spanning
                // childLeft..childRight is placed from maxChildEnd − childRight to maxChildEnd −
                // childLeft.
                if (isRtl) {
                    child.layout(maxChildEnd - childRight, childTop, maxChildEnd - childStart - marginStart, childBottom);
                }
                else {
                    child.layout(childLeft, childTop, childRight, childBottom);
                }
                // Moves past the child, both margins and the item gap; the gap is added even after
                // a row's last child, but a wrapped child resets to paddingStart anyway.
                childStart += marginStart + marginEnd + child.getMeasuredWidth() + this.itemSpacing;
            }
        }
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        final int mode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        final int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int widthLimit;
        // An UNSPECIFIED width gives an unlimited limit, so no child wraps during measurement.
        if (mode != View.MeasureSpec.AT_MOST && mode != View.MeasureSpec.EXACTLY) {
            widthLimit = Integer.MAX_VALUE;
        }
        else {
            widthLimit = size;
        }
        // Measurement uses left/right padding and margins whatever the layout direction, while
        // onLayout uses start/end values.
        int childLeft = this.getPaddingLeft();
        int childBottom = this.getPaddingTop();
        final int maxRight = widthLimit - this.getPaddingRight();
        int childTop = childBottom;
        int maxChildRight = 0;
        for (int i = 0; i < this.getChildCount(); i++) {
            final View child = this.getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                // measureChild takes the parent's padding into account but not the space already
                // used in the current row.
                this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
                final ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                int leftMargin;
                int rightMargin;
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
                    leftMargin = marginLayoutParams.leftMargin;
                    rightMargin = marginLayoutParams.rightMargin;
                }
                else {
                    rightMargin = 0;
                    leftMargin = 0;
                }
                if (childLeft + leftMargin + child.getMeasuredWidth() > maxRight && !this.isSingleLine()) {
                    childLeft = this.getPaddingLeft();
                    childTop = this.lineSpacing + childBottom;
                }
                final int childRight = childLeft + leftMargin + child.getMeasuredWidth();
                childBottom = child.getMeasuredHeight() + childTop;
                // maxChildRight keeps the furthest child right edge across all rows, and it
                // becomes the content width.
                if (childRight > maxChildRight) {
                    maxChildRight = childRight;
                }
                childLeft += leftMargin + rightMargin + child.getMeasuredWidth() + this.itemSpacing;
                // Only the last child's right margin is added, and only when that child is
                // visible.
                if (i == this.getChildCount() - 1) {
                    maxChildRight += rightMargin;
                }
            }
        }
        // The content width is the furthest row end plus right padding; the content height is the
        // last child's bottom plus bottom padding.
        final int contentWidth = maxChildRight + this.getPaddingRight();
        final int contentHeight = childBottom + this.getPaddingBottom();
        // EXACTLY keeps the spec size, AT_MOST caps the content size at the spec, and UNSPECIFIED
        // uses the content size; the height follows the same rule.
        if (mode != View.MeasureSpec.AT_MOST) {
            if (mode != View.MeasureSpec.EXACTLY) {
                size = contentWidth;
            }
        }
        else {
            size = Math.min(contentWidth, size);
        }
        if (heightMode != View.MeasureSpec.AT_MOST) {
            if (heightMode != View.MeasureSpec.EXACTLY) {
                heightSize = contentHeight;
            }
        }
        else {
            heightSize = Math.min(contentHeight, heightSize);
        }
        this.setMeasuredDimension(size, heightSize);
    }

    public void setItemSpacing(final int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    public void setLineSpacing(final int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setSingleLine(final boolean singleLine) {
        this.singleLine = singleLine;
    }
}

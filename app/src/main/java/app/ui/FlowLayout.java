/*
 * Arranges children in rows that wrap when the next child, with its margins, would pass the width
 * minus horizontal padding, with spaceH between items and spaceV between rows. onMeasure runs the
 * wrapping pass over freshly measured children to find the widest row and the total height.
 * onLayout repeats the pass on the measured sizes, storing each row's views, height and width in
 * three parallel lists, and then places the rows top to bottom. A positive maxLine caps the row
 * count and drops the children that would start the next row. Each row is aligned by alignment.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import android.view.View.MeasureSpec;

public class FlowLayout extends ViewGroup {
    /**
     * Zero or negative means no row limit, since only values above 0 are checked.
     */
    public int maxLine;
    /**
     * lineViews, lineHeights and lineWidths are parallel lists: index n holds row n's children,
     * its tallest item with margins, and its summed width. All three are rebuilt on every
     * onLayout.
     */
    public final List<List<View>> lineViews = new ArrayList();
    public final List<Integer> lineHeights = new ArrayList();
    public final List<Integer> lineWidths = new ArrayList();
    public int alignment; // -1 left, 0 center, 1 right
    /**
     * The row being filled during the wrapping pass. During placement it is reassigned to each
     * stored row in turn.
     */
    public List<View> currentLine;
    public int spaceV;
    public int spaceH;

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.alignment = -1;
        this.currentLine = new ArrayList();
        // Default gaps: 5 between rows and 10 between items in a row.
        this.spaceV = 5;
        this.spaceH = 10;
        // The default locale read at construction is the only input this class itself uses to set
        // alignment.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            this.alignment = 1;
        }
    }

    @Override
    public final ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // onLayout and onMeasure cast every child's params to MarginLayoutParams, so each
        // generator returns that type.
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        return new ViewGroup.MarginLayoutParams(getContext(), attributeSet);
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        return new ViewGroup.MarginLayoutParams(layoutParams);
    }

    public final int getMaxLine() {
        return this.maxLine;
    }

    public final int getSpaceH() {
        return this.spaceH;
    }

    public final int getSpaceV() {
        return this.spaceV;
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        this.lineViews.clear();
        this.lineHeights.clear();
        this.lineWidths.clear();
        this.currentLine.clear();
        int width = getWidth();
        int childCount = getChildCount();
        int currentLineNum = 1;
        int lineWidth = 0;
        int lineHeight = 0;

        for (int childIndex = 0; childIndex < childCount; childIndex++) {
            View childAt = getChildAt(childIndex);
            if (childAt.getVisibility() != View.GONE) {
                ViewGroup.MarginLayoutParams marginLayoutParams =
                        (ViewGroup.MarginLayoutParams) childAt.getLayoutParams();

                int marginHor = marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
                int marginVer = marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;

                // Margins count toward an item's size for both the wrap test and the row height.
                int itemWidth = childAt.getMeasuredWidth() + marginHor;
                int itemHeight = childAt.getMeasuredHeight() + marginVer;

                // wrap to a new line when the item does not fit; stop once the line limit is exceeded
                if (itemWidth + lineWidth > width - getPaddingLeft() - getPaddingRight()) {
                    currentLineNum++;
                    if (this.maxLine > 0 && currentLineNum > this.maxLine) {
                        // Breaking here leaves this child and all later ones out of every row, so
                        // none of them is laid out in this pass.
                        break;
                    }
                    // The finished row is stored before the new one starts, and the new row's
                    // height starts from the item that caused the wrap.
                    this.lineHeights.add(lineHeight);
                    this.lineViews.add(this.currentLine);
                    this.lineWidths.add(lineWidth);
                    this.currentLine = new ArrayList();
                    lineHeight = itemHeight;
                    lineWidth = 0;
                }
                // Every item adds spaceH after itself, so a stored row width carries one trailing
                // spaceH, and the wrap test counts the gaps already used. Example: with 280
                // available and spaceH 10, items of 100 and 80 give lineWidth 200, and a third
                // item 90 wide gives 290 > 280, so it wraps.
                lineWidth += itemWidth + this.spaceH;
                lineHeight = Math.max(lineHeight, itemHeight);
                this.currentLine.add(childAt);
            }
        }
        // The open row is stored after the loop even when the loop broke on maxLine, so there is
        // always at least one row, which may be empty.
        this.lineHeights.add(lineHeight);
        this.lineWidths.add(lineWidth);
        this.lineViews.add(this.currentLine);

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int lineNum = this.lineViews.size();
        for (int lineIndex = 0; lineIndex < lineNum; lineIndex++) {
            this.currentLine = ListProtector.get(this.lineViews, lineIndex);
            int lineViewsCount = this.currentLine.size();
            int lineStep = ((Number) ListProtector.get(this.lineHeights, lineIndex)).intValue() + this.spaceV;
            int intValue = ((Number) ListProtector.get(this.lineWidths, lineIndex)).intValue();
            int align = this.alignment;
            if (align == -1) {
                // Left alignment restarts every row at the left padding.
                paddingLeft = getPaddingLeft();
            } else if (align == 0) {
                // Example: width 300, a row width of 200 including its trailing spaceH, and no
                // padding make the row start at 50.
                paddingLeft = (width - intValue) / 2 + getPaddingLeft();
            } else if (align == 1) {
                paddingLeft = width - (intValue + getPaddingLeft()) - getPaddingRight();
                // Reversing the stored row in place puts the first child at the right end while
                // the loop below still advances left to right. The trailing spaceH in the row
                // width leaves that gap before the right padding.
                Collections.reverse(this.currentLine);
            }
            for (int viewIndex = 0; viewIndex < lineViewsCount; viewIndex++) {
                View view = ListProtector.get(this.currentLine, viewIndex);
                if (view.getVisibility() != View.GONE) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    // Each view's top is the row top plus its own top margin, so views are
                    // top-aligned within a row.
                    int l = marginLayoutParams.leftMargin + paddingLeft;
                    int top = marginLayoutParams.topMargin + paddingTop;
                    view.layout(l, top, l + view.getMeasuredWidth(), view.getMeasuredHeight() + top);
                    // Advance past the view, both of its margins, and spaceH.
                    paddingLeft += view.getMeasuredWidth() + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin + this.spaceH;
                }
            }
            // Rows step down by their tallest item plus spaceV.
            paddingTop += lineStep;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Unlike onLayout, the wrap limit here comes from the width spec, not from getWidth().
        int availWidth = (widthSize - getPaddingLeft()) - getPaddingRight();
        int childCount = getChildCount();
        int lineWidth = 0;
        int lineHeight = 0;
        int maxWidth = 0;
        int totalHeight = 0;
        int lineNum = 1;
        for (int childIndex = 0; childIndex < childCount; childIndex++) {
            View childAt = getChildAt(childIndex);
            if (childAt.getVisibility() == View.GONE) {
                // When the last child is GONE, the row still open has not been counted yet, so its
                // width and height are added here.
                if (childIndex == childCount - 1) {
                    maxWidth = Math.max(lineWidth, maxWidth);
                    totalHeight += lineHeight;
                }
            } else {
                // measureChild gives each child the parent specs minus padding but ignores
                // margins, which are added afterwards for wrapping.
                measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) childAt.getLayoutParams();
                int marginHor = marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
                int marginVer = marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
                int childWidth = childAt.getMeasuredWidth() + marginHor;
                int childHeight = childAt.getMeasuredHeight() + marginVer;
                if (lineWidth + childWidth > availWidth) {
                    maxWidth = Math.max(maxWidth, lineWidth);
                    // A wrapped child opens the new row, and the row it leaves is added to
                    // totalHeight just below.
                    lineWidth = childWidth + this.spaceH;
                    totalHeight += lineHeight;
                    lineNum++;
                    if (this.maxLine > 0 && lineNum > this.maxLine) {
                        // The overflowing child's height is not added to totalHeight; it only
                        // feeds the lineHeight > 0 check below.
                        lineHeight = childHeight;
                        break;
                    }
                } else {
                    lineWidth = childWidth + this.spaceH + lineWidth;
                    // childHeight becomes the running tallest height of the current row, which is
                    // then stored in lineHeight.
                    childHeight = Math.max(lineHeight, childHeight);
                }
                // The final row is counted only when the last child is reached, here or in the
                // GONE branch above.
                if (childIndex == childCount - 1) {
                    maxWidth = Math.max(lineWidth, maxWidth);
                    totalHeight += childHeight;
                }
                lineHeight = childHeight;
            }
        }
        if (lineHeight > 0) {
            // Row count comes from lineNum, which passes maxLine by one when the loop breaks.
            // Three rows give two spaceV gaps.
            int rows = this.maxLine > 0 && lineNum > this.maxLine ? this.maxLine : lineNum;
            totalHeight += (rows - 1) * this.spaceV;
        }
        // Any mode other than EXACTLY, AT_MOST included, reports the content
        // size uncapped.
        if (widthMode != MeasureSpec.EXACTLY) {
            // maxWidth includes each row's trailing spaceH.
            widthSize = getPaddingRight() + (maxWidth + getPaddingLeft());
        }
        // Unless the spec is EXACTLY, height is the row heights plus the spaceV gaps and vertical
        // padding.
        setMeasuredDimension(widthSize, heightMode != MeasureSpec.EXACTLY ? totalHeight + getPaddingTop() + getPaddingBottom() : heightSize);
    }

    /**
     * The setters only store the value and request no relayout, so it takes effect on the next
     * measure and layout pass.
     */
    public final void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }

    public final void setSpaceH(int spaceH) {
        this.spaceH = spaceH;
    }

    public final void setSpaceV(int spaceV) {
        this.spaceV = spaceV;
    }
}

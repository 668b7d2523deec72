/*
 * Lays out children in rows that wrap when the padded width is used up, with optional limits on
 * child count (maxTagCount) and line count (maxTagLines). onMeasure sizes every child and totals
 * line widths and heights, recording the first child cut by a limit in hiddenChild and setting
 * needsRelayout. onLayout calls setUpLineInfo to rebuild the parallel lines, lineHeights and
 * lineWidths lists from the measured sizes, places each line by gravity and collapses every child
 * it did not place. When showMore is on and the lines overflow, a second setUpLineInfo pass fits
 * showMoreView onto the last allowed line.
 */
package app.ui;

import app.lambda.PostLayoutRunnable;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.app.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlowLayout2 extends ViewGroup {
    /**
     * One list of children per line; lineHeights and lineWidths hold the matching totals at the
     * same index, margins included.
     */
    public final List<List<View>> lines;
    public final List<Integer> lineHeights;
    /**
     * Set in the first setUpLineInfo pass when a child would open a line beyond maxTagLines; it
     * triggers the show-more pass.
     */
    public boolean lineOverflow;
    public final List<Integer> lineWidths;
    /**
     * Set by onMeasure when maxTagCount or maxTagLines cuts off a child; onLayout then posts a
     * runnable after placing children.
     */
    public boolean needsRelayout;
    public Function1<? super View, Unit> childHiddenCallback;
    /**
     * -1 aligns lines to the left padding, 0 centers them and 1 aligns them right; onLayout
     * mirrors it in right-to-left mode.
     */
    public int gravity;
    /**
     * Any value below 1, including the -1 default, disables this limit; the same holds for
     * maxTagLines.
     */
    public int maxTagCount;
    public int maxTagLines;
    public boolean showMore;
    public View showMoreView;
    /**
     * First child that onMeasure dropped because of a limit.
     */
    public View hiddenChild;
    /**
     * The line being filled during setUpLineInfo, and the line being placed during onLayout.
     */
    public List<View> currentLine;
    /**
     * Children placed in the latest onLayout; every other child is collapsed.
     */
    public final List<View> laidOutChildren;

    public FlowLayout2(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.lines = new ArrayList<>();
        this.lineHeights = new ArrayList<>();
        this.lineWidths = new ArrayList<>();
        this.currentLine = new ArrayList<>();
        this.laidOutChildren = new ArrayList<>();
        // flowGravity defaults to 0 (centered) and both limits default to -1 (unlimited).
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        this.gravity = array.getInt(R.styleable.FlowLayout_flowGravity, 0);
        this.maxTagCount = array.getInt(R.styleable.FlowLayout_flowMaxCount, -1);
        this.maxTagLines = array.getInt(R.styleable.FlowLayout_flowMaxLines, -1);
        array.recycle();
    }

    // Splits the children into lines; runs a second pass with the "show more" view when the lines overflow
    private final void setUpLineInfo(boolean isDelayed) {
        this.lines.clear();
        this.lineHeights.clear();
        this.lineWidths.clear();
        this.currentLine.clear();
        int availableWidth = getMeasuredWidth();
        int childCount = getChildCount();
        // The delayed pass keeps lineOverflow true; the first pass starts false and may set it.
        this.lineOverflow = isDelayed;
        int lineNum = 1;
        int currentLineWidth = 0;
        int currentLineHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // GONE children and showMoreView itself are skipped; showMoreView is only added
            // explicitly below.
            if (child.getVisibility() != 8 && child != this.showMoreView) {
                // maxTagCount is compared with the child index, so GONE children before it still
                // count toward the limit.
                if (1 <= this.maxTagCount && this.maxTagCount <= i) {
                    break;
                }
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                int childMeasuredWidth = child.getMeasuredWidth();
                int childMeasuredHeight = child.getMeasuredHeight();
                int totalWidth = currentLineWidth + childMeasuredWidth + margins.leftMargin + margins.rightMargin;
                int maxWidth = availableWidth - getPaddingLeft() - getPaddingRight();
                // Wrap test: adding this child with its margins would exceed the padded width.
                if (totalWidth > maxWidth) {
                    lineNum++;
                    if (1 <= this.maxTagLines && this.maxTagLines < lineNum) {
                        View view = this.showMoreView;
                        if (isDelayed && view != null) {
                            ViewGroup.MarginLayoutParams moreMargins = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                            int moreWidth = (view.getMeasuredWidth() + moreMargins.leftMargin) + moreMargins.rightMargin;
                            int moreHeight = (view.getMeasuredHeight() + moreMargins.topMargin) + moreMargins.bottomMargin;
                            // In the delayed pass the show-more view is appended to the current,
                            // last allowed line in place of the child.
                            currentLineWidth += moreWidth;
                            currentLineHeight = Math.max(currentLineHeight, moreHeight);
                            this.currentLine.add(view);
                            // Drop the tag before the "show more" view when the line no longer fits
                            if (currentLineWidth > availableWidth - getPaddingLeft() - getPaddingRight()) {
                                // When the line now overflows, the tag just before showMoreView is
                                // removed and its width subtracted, leaving room for the show-more
                                // view.
                                int size = this.currentLine.size();
                                if (size > 1) {
                                    View previousView = ListProtector.get(this.currentLine, size - 2);
                                    if (previousView != null) {
                                        ViewGroup.MarginLayoutParams prevMargins = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                                        int prevWidth = previousView.getMeasuredWidth() + prevMargins.leftMargin;
                                        currentLineWidth -= (prevWidth + prevMargins.rightMargin);
                                    }
                                    ListProtector.remove(this.currentLine, size - 2);
                                }
                            }
                            break;
                        } else {
                            // The first pass only records the overflow; this child and the ones
                            // after it are left out.
                            this.lineOverflow = true;
                            break;
                        }
                    }
                    // Closes the finished line and starts a new one sized by this child's margin
                    // box height.
                    this.lineHeights.add(currentLineHeight);
                    this.lines.add(this.currentLine);
                    this.lineWidths.add(currentLineWidth);
                    currentLineHeight = margins.topMargin + childMeasuredHeight + margins.bottomMargin;
                    this.currentLine = new ArrayList();
                    // Once the last allowed line starts in the delayed pass, availableWidth
                    // shrinks by showMoreView's width so tags leave room for it: with getWidth 400
                    // and a show-more width of 80, tags wrap at 320 minus padding.
                    if (isDelayed && lineNum == this.maxTagLines) {
                        View view2 = this.showMoreView;
                        if (view2 != null) {
                            int moreViewWidth = (view2.getMeasuredWidth());
                            availableWidth = getWidth() - moreViewWidth;
                        }
                    }
                    currentLineWidth = 0;
                }
                currentLineWidth += childMeasuredWidth + margins.leftMargin + margins.rightMargin;
                currentLineHeight = Math.max(currentLineHeight, childMeasuredHeight + margins.topMargin + margins.bottomMargin);
                this.currentLine.add(child);
            }
        }
        // The final line is always recorded, so lines holds at least one, possibly empty, list.
        this.lineHeights.add(currentLineHeight);
        this.lineWidths.add(currentLineWidth);
        this.lines.add(this.currentLine);
        if (!isDelayed) {
            // The second pass runs only from the first, so recursion stops after one level.
            if (this.showMore && this.lineOverflow && this.showMoreView != null) {
                setUpLineInfo(true);
            }
        }
    }

    @Override
    public final ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children must carry MarginLayoutParams, since every measure and layout step casts to it;
        // the default is WRAP_CONTENT in both directions.
        return new ViewGroup.MarginLayoutParams(-2, -2);
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(AttributeSet params) {
        return new ViewGroup.MarginLayoutParams(getContext(), params);
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new ViewGroup.MarginLayoutParams(p);
    }

    @Override public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // Line data is rebuilt on every layout from the sizes onMeasure just produced.
        setUpLineInfo(false);
        int layoutWidth = getMeasuredWidth();
        int posX = getPaddingLeft();
        int posY = getPaddingTop();
        int lineCount = this.lines.size();
        this.laidOutChildren.clear();
        for (int i = 0; i < lineCount; i++) {
            // Lines at index maxTagLines or higher are not placed.
            if (1 <= this.maxTagLines && this.maxTagLines <= i) {
                break;
            }
            this.currentLine = ListProtector.get(this.lines, i);
            int lineHeight = ((Number) ListProtector.get(this.lineHeights, i)).intValue();
            int lineWidth = ((Number) ListProtector.get(this.lineWidths, i)).intValue();

            // Gravity is mirrored for right-to-left layouts
            int effectiveGravity = this.gravity;
            if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                effectiveGravity = -this.gravity;
            }

            switch (effectiveGravity) {
                case -1:
                    posX = getPaddingLeft();
                    break;
                case 0:
                    // Example: width 400, padding 10 on each side and line width 200 give (400 -
                    // 20 - 200) / 2 + 10 = 100.
                    posX = (layoutWidth - getPaddingLeft() - getPaddingRight() - lineWidth) / 2 + getPaddingLeft();
                    break;
                case 1:
                    // In right-to-left mode the left padding is used as the trailing gap.
                    int rightPadding = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
                            ? getPaddingLeft()
                            : getPaddingRight();
                    posX = layoutWidth - lineWidth - rightPadding;
                    break;
            }

            int lineSize = this.currentLine.size();
            for (int j = 0; j < lineSize; j++) {
                View child;
                // In right-to-left mode the line is walked backwards, so its first child ends up
                // rightmost.
                if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    List<View> lineForRtl = this.currentLine;
                    child = ListProtector.get(lineForRtl, lineForRtl.size() - j - 1);
                } else {
                    child = ListProtector.get(this.currentLine, j);
                }
                if (child != null && child.getVisibility() != View.GONE) {
                    ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                    int childStartPosX = posX + margins.leftMargin;
                    int childEndPosX = childStartPosX + child.getMeasuredWidth();
                    int childStartPosY = posY + margins.topMargin;
                    int childEndPosY = childStartPosY + child.getMeasuredHeight();
                    // A child reaching past the right padding, less its right margin, is cut short
                    // there.
                    if (childEndPosX > layoutWidth - getPaddingRight() - margins.rightMargin) {
                        childEndPosX = layoutWidth - getPaddingRight() - margins.rightMargin;
                    }
                    child.layout(childStartPosX, childStartPosY, childEndPosX, childEndPosY);
                    this.laidOutChildren.add(child);
                    // The cursor advances by the full measured width even when the child was cut
                    // short.
                    posX += child.getMeasuredWidth() + margins.leftMargin + margins.rightMargin;
                }
            }

            // Lines stack by their recorded heights, which include vertical margins.
            posY = posY + lineHeight;
        }
        // Children that did not fit are collapsed
        int childCount = getChildCount();
        for (int k = 0; k < childCount; k++) {
            View child = getChildAt(k);
            if (!this.laidOutChildren.contains(child)) {
                // Zero-size layout hides children beyond the limits, including showMoreView when
                // it was not placed.
                child.layout(0, 0, 0, 0);
            }
        }
        // The runnable is posted only when onMeasure hit a count or line limit.
        if (this.needsRelayout) {
            HandlerHook.viewPost(this, new PostLayoutRunnable((Object) this, 71));
        }
    }

    @Override public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int maxLineWidth = 0;
        int totalHeight = 0;
        int currentLineWidth = 0;
        int currentLineHeight = 0;
        int currentLineNum = 1;
        int childCount = getChildCount();
        // Reset each pass; set again below only when a limit cuts off a child.
        this.needsRelayout = false;
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            if (child.getVisibility() != 8 && child != this.showMoreView) {
                // Reaching maxTagCount closes the current line and stops measuring; later children
                // are not measured in this pass.
                if (1 <= this.maxTagCount && this.maxTagCount <= index) {
                    maxLineWidth = Math.max(currentLineWidth, maxLineWidth);
                    totalHeight += currentLineHeight;
                    this.needsRelayout = true;
                    this.hiddenChild = child;
                    break;
                }
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                // Each child gets the parent's width size minus its own horizontal margins, in the
                // parent's mode; measureChild also subtracts this view's padding.
                int availableWidth = View.MeasureSpec.getSize(widthMeasureSpec) - marginParams.leftMargin - marginParams.rightMargin;
                int availableWidthMode = View.MeasureSpec.getMode(widthMeasureSpec);
                measureChild(child, View.MeasureSpec.makeMeasureSpec(availableWidth, availableWidthMode), heightMeasureSpec);
                int childTotalWidth = child.getMeasuredWidth() + marginParams.leftMargin + marginParams.rightMargin;
                int childTotalHeight = child.getMeasuredHeight() + marginParams.topMargin + marginParams.bottomMargin;
                int potentialLineWidth = currentLineWidth + childTotalWidth;
                int maxAllowedWidth = widthSize - paddingLeft - paddingRight;
                // Wrap: the child starts a new line, and its margin box becomes that line's width
                // and height.
                if (potentialLineWidth > maxAllowedWidth) {
                    currentLineNum++;
                    // Exceeding maxTagLines closes the current line without this child and stops.
                    if (1 <= this.maxTagLines && this.maxTagLines < currentLineNum) {
                        maxLineWidth = Math.max(currentLineWidth, maxLineWidth);
                        totalHeight += currentLineHeight;
                        this.needsRelayout = true;
                        this.hiddenChild = child;
                        break;
                    }
                    maxLineWidth = Math.max(maxLineWidth, currentLineWidth);
                    totalHeight += currentLineHeight;
                    currentLineWidth = childTotalWidth;
                    currentLineHeight = childTotalHeight;
                } else {
                    currentLineHeight = Math.max(currentLineHeight, childTotalHeight);
                    currentLineWidth += childTotalWidth;
                }

                // The last child also closes the open line, since the loop has no step after it.
                if (index == childCount - 1) {
                    maxLineWidth = Math.max(currentLineWidth, maxLineWidth);
                    totalHeight += currentLineHeight;
                }
            } else if (index == childCount - 1) {
                maxLineWidth = Math.max(currentLineWidth, maxLineWidth);
                totalHeight += currentLineHeight;
            }
        }
        View view = this.showMoreView;
        if (view != null) {
            // showMoreView is measured against the full parent specs so setUpLineInfo can read its
            // size.
            measureChild(view, widthMeasureSpec, heightMeasureSpec);
        }
        // Width and height keep the spec size only under EXACTLY; AT_MOST and UNSPECIFIED both use
        // the widest line or summed line heights plus padding.
        int selfWidth = (widthMode == View.MeasureSpec.EXACTLY ? widthSize : (maxLineWidth + paddingLeft) + paddingRight);
        int selfHeight = (heightMode == View.MeasureSpec.EXACTLY ? heightSize : (totalHeight + paddingTop) + paddingBottom);
        setMeasuredDimension(selfWidth, selfHeight);
    }

    public final void setChildHiddenCallback(Function1<? super View, Unit> callback) {
        this.childHiddenCallback = callback;
    }

    /**
     * Only redraws; the new gravity takes effect at the next layout.
     */
    public final void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    /**
     * Limits change measurement, so a full layout is requested; setMaxTagLines does the same.
     */
    public final void setMaxTagCount(int maxTagCount) {
        this.maxTagCount = maxTagCount;
        requestLayout();
    }

    public final void setMaxTagLines(int maxTagLines) {
        this.maxTagLines = maxTagLines;
        requestLayout();
    }

    /**
     * 默认不添加
     * on:添加
     * off:移除
     */
    public final void setShowMore(boolean show) {
        // Layout is requested only on an actual change.
        if (this.showMore != show) {
            this.showMore = show;
            requestLayout();
        }
    }
}

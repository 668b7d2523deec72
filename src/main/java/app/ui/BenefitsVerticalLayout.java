/*
 * Stacks children vertically, one per row, and picks the rows to show by priority. onMeasure wraps
 * each child with the priority from its params, sorts them with SwitchComparator, drops GONE
 * children, caps the count at maxLines, and may reverse the order. It stores that list in children
 * and measures each row, writing its top offset into the row's params. onLayout then places only
 * the stored children at those offsets, across the full width between padding and margins. Rows
 * whose bottom passes marginEndThreshold get an end margin of marginEndValue and are measured
 * again.
 */
package app.ui;

import app.lambda.SwitchComparator;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;
import com.ss.android.ugc.aweme.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public final class BenefitsVerticalLayout extends ViewGroup {

    public BenefitsVerticalLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BenefitsVerticalLayout, 0, 0);

        // Values go through the setters, which request a layout only when a value differs from the
        // field's current one.
        setVerticalLayoutDirection(a.getInt(R.styleable.BenefitsVerticalLayout_bvl_layoutDirection, 0));
        setMaxLines(a.getInt(R.styleable.BenefitsVerticalLayout_bvl_maxLines, -1));
        setVerticalSpacing(a.getDimensionPixelSize(R.styleable.BenefitsVerticalLayout_bvl_verticalSpacing, 0));

        a.recycle();

        // -1 turns off the end-margin rule in onMeasure; children stays empty until the first
        // measure, so a layout before then places nothing.
        marginEndThreshold = -1;
        children = Collections.emptyList();
    }

    @Override
    public final ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new BenefitsLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new BenefitsLayoutParams(getContext(), attrs);
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new BenefitsLayoutParams(p);
    }

    @Override
    public final boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof BenefitsLayoutParams;
    }

    /**
     * The fallback params are not attached to the child, so each call returns new params with
     * priority 1000 and top 0.
     */
    public static BenefitsLayoutParams obtainLayoutParams(View child) {
        final ViewGroup.LayoutParams rawParams = child.getLayoutParams();
        BenefitsLayoutParams lp;
        if (rawParams instanceof BenefitsLayoutParams) {
            lp = (BenefitsLayoutParams) rawParams;
        } else {
            lp = null;
        }
        if (lp != null) {
            return lp;
        } else {
            return new BenefitsLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int direction = getLayoutDirection();
        boolean isRtl = direction == View.LAYOUT_DIRECTION_RTL;

        // Only the list saved by the last onMeasure is placed, so GONE children and those over
        // maxLines are never laid out.
        for (ChildWrapper childWrapper : children) {
            View child = childWrapper.child;
            BenefitsLayoutParams lp = obtainLayoutParams(child);
            int childBottom = child.getMeasuredHeight();
            int childTop = lp.top;
            int childLeft;
            int childRight;
            // In RTL the end margin is on the left, so the two margins swap sides. The clamp keeps
            // right >= left: width 100, no padding, left margin 120 gives left 120 and right -20,
            // which is raised to 120, a zero-width child.
            if (isRtl) {
                int paddingRight = getPaddingRight();
                childLeft = getPaddingLeft() + lp.getMarginEnd();
                childRight = getWidth() - paddingRight - lp.getMarginStart();
                if (childRight - childLeft < 0) {
                    childRight = childLeft;
                }
            } else {
                childLeft = getPaddingLeft() + lp.getMarginStart();
                childRight = getWidth() - getPaddingRight() - lp.getMarginEnd();
                if (childRight - childLeft < 0) {
                    childRight = childLeft;
                }
            }
            // The width spans the parent's content area, not the child's measured width; the
            // height is the measured height below lp.top.
            child.layout(childLeft, childTop, childRight, childBottom + childTop);
        }
    }

    /**
     * Visible rows in display order, replaced on every measure and read by onLayout.
     */
    public List<ChildWrapper> children;

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Collects the non-null children in index order.
        IndexRange range = MathUtils4.until(0, getChildCount());
        ArrayList views = new ArrayList();
        IndexIterator it = range.iterator();
        while (it.hasNext) {
            View child = getChildAt(it.nextInt());
            if (child != null) {
                views.add(child);
            }
        }
        Iterator viewIterator = views.iterator();
        ArrayList mappedList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(views, 10));
        while (viewIterator.hasNext()) {
            View view = (View) viewIterator.next();
            mappedList.add(new ChildWrapper(obtainLayoutParams(view).priority, view));
        }
        // This order decides which children survive the maxLines cap below.
        List<ChildWrapper> sortedChildren = ListUtils17.sortedWith(new SwitchComparator(10), mappedList);

        Logger logger = Logger.INSTANCE;
        logger.logSection("total children start ======================");

        for (ChildWrapper childWrapper : sortedChildren) {
            Logger logger2 = Logger.INSTANCE;
            logger2.log("priority: " + childWrapper.priority + ",child: " + childWrapper.child);
        }
        logger.logSection("total children end ======================");

        // Keep visible children only, at most maxLines of them (-1 means no limit)
        ArrayList items = new ArrayList();
        int count = 0;
        for (Object obj : sortedChildren) {
            ChildWrapper childWrap = (ChildWrapper) obj;
            int maxLines = this.maxLines;
            View view = childWrap.child;
            // Example: maxLines 2 and sorted children A, B (GONE), C, D keep A and C; GONE
            // children don't count toward the limit.
            if (maxLines != -1 && count >= maxLines || view.getVisibility() == View.GONE) {
                continue;
            }
            count++;
            items.add(obj);
        }
        List<ChildWrapper> sortedFilteredChildren = items;
        // Direction 1 reverses only the kept rows, so the cap still follows the sort order while
        // the rows show bottom-up.
        if (verticalLayoutDirection == 1) {
            sortedFilteredChildren = ListUtils17.reversed(sortedFilteredChildren);
        }

        logger.logSection("visible children start ======================");
        for (ChildWrapper childWrapper : sortedFilteredChildren) {
            logger.log("priority: " + childWrapper.priority + ",child: " + childWrapper.child);
        }
        logger.logSection("visible children end ======================");
        children = sortedFilteredChildren;

        boolean isFirst = true;
        int yOffset = getPaddingTop();
        int sumHeight = 0;
        int maxWidth = 0;

        for (ChildWrapper childWrapper : sortedFilteredChildren) {
            View view = childWrapper.child;
            final BenefitsLayoutParams lp = obtainLayoutParams(view);

            // Horizontal margins are cleared on every pass so an end margin from an earlier
            // measure doesn't remain once the row no longer passes the threshold; margins set in
            // XML are dropped as well.
            lp.leftMargin = 0;
            lp.rightMargin = 0;
            lp.setMarginStart(0);
            lp.setMarginEnd(0);

            measureChildWithMargins(view, widthMeasureSpec, 0, heightMeasureSpec, 0);

            // Spacing goes only between rows, never above the first.
            int divHeight = isFirst ? 0 : this.verticalSpacing;
            // Example: top padding 10, spacing 8, rows 40 high with no margins: the first row gets
            // top 10 and yOffset becomes 50; the second gets top 58 and yOffset 98.
            lp.top = yOffset + divHeight + lp.topMargin;

            // The row's bottom edge, without its bottom margin, is what gets compared with the
            // threshold.
            int yOffsetNext = view.getMeasuredHeight() + lp.top;

            // Example: threshold 300 and a row with top 250 and height 80 reaches 330, so it
            // qualifies. With width 200 and padding 16 on each side the available width is 168, so
            // a requested 48 stays 48 and a requested 500 becomes 168.
            if (marginEndThreshold != -1 && yOffsetNext > marginEndThreshold) {
                int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
                int availableWidth = widthSize - getPaddingLeft() - getPaddingRight();
                if (availableWidth < 0) {
                    availableWidth = 0;
                }
                int marginEnd = Math.min(marginEndValue, availableWidth);

                // beyond marginEndThreshold
                Logger logger2 = Logger.INSTANCE;
                logger2.logWarning("beyond marginEndThreshold, childBottom = " + yOffsetNext + ", marginEndThreshold = " + marginEndThreshold + ", set marginEnd = " + marginEnd + " (requested " + marginEndValue + ')');

                lp.setMarginEnd(marginEnd);
                // measureChildWithMargins reads leftMargin and rightMargin, so the end margin is
                // also written to the physical side for the current direction.
                if (getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
                    lp.rightMargin = marginEnd;
                } else {
                    lp.leftMargin = marginEnd;
                }
                // Measured again so the narrower width takes effect; the new height feeds the
                // offsets below, but lp.top keeps the value computed before.
                measureChildWithMargins(view, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }

            // The row height includes both vertical margins; the next row starts after it plus the
            // spacing.
            int marginHeight = view.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The widest row, margins included, sets the content width.
            int marginWidth = view.getMeasuredWidth() + lp.getMarginStart() + lp.getMarginEnd();

            yOffset = marginHeight + divHeight + yOffset;
            sumHeight += marginHeight + divHeight;
            isFirst = false;

            if (maxWidth < marginWidth) {
                maxWidth = marginWidth;
            }
        }

        // sumHeight equals the final yOffset minus the top padding, so the height is the rows and
        // spacing plus both paddings; resolveSize then applies the parent's EXACTLY or AT_MOST
        // limit.
        int height = sumHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(
                ViewGroup.resolveSize(getPaddingStart() + getPaddingEnd() + maxWidth, widthMeasureSpec),
                ViewGroup.resolveSize(height, heightMeasureSpec)
        );
    }

    /**
     * A value of 1 reverses the kept rows; any other value keeps the sort order.
     */
    public int verticalLayoutDirection;
    /**
     * -1 means no limit on the number of rows.
     */
    public int maxLines = -1;
    public int verticalSpacing;
    /**
     * Pixel bottom offset beyond which a row gets an end margin, or -1 for none; marginEndValue is
     * the margin requested, capped at the available width.
     */
    public int marginEndThreshold;
    public int marginEndValue;

    /**
     * Replaces every child with the given views in list order, each holding its paired priority in
     * WRAP_CONTENT params; RemoveViewCausedNPEChecker.recordViewRemovedPoint is called before the
     * removal.
     */
    public final void setViews(List<? extends Pair<? extends View, Integer>> views) {
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null);
        removeAllViews();
        for (Pair<? extends View, Integer> pair : views) {
            View view = pair.getFirst();
            // Unboxing throws NullPointerException if a pair holds a null priority.
            int priority = pair.getSecond();
            final BenefitsLayoutParams params = new BenefitsLayoutParams(-2);
            params.priority = priority;
            addView(view, params);
        }
    }

    public final int getVerticalLayoutDirection() {
        return this.verticalLayoutDirection;
    }

    /**
     * This and each setter below change the field and call requestLayout only when the new value
     * differs, so setting an equal value does nothing.
     */
    public final void setVerticalLayoutDirection(int value) {
        if (this.verticalLayoutDirection != value) {
            this.verticalLayoutDirection = value;
            requestLayout();
        }
    }

    public final int getMarginEndThreshold() {
        return this.marginEndThreshold;
    }

    public final void setMarginEndThreshold(int value) {
        if (marginEndThreshold != value) {
            marginEndThreshold = value;
            requestLayout();
        }
    }


    public final int getMarginEndValue() {
        return this.marginEndValue;
    }

    public final void setMarginEndValue(int value) {
        if (marginEndValue != value) {
            marginEndValue = value;
            requestLayout();
        }
    }

    public final int getMaxLines() {
        return this.maxLines;
    }

    public final void setMaxLines(int value) {
        if (this.maxLines != value) {
            this.maxLines = value;
            requestLayout();
        }
    }

    public final int getVerticalSpacing() {
        return this.verticalSpacing;
    }

    public final void setVerticalSpacing(int value) {
        if (this.verticalSpacing != value) {
            this.verticalSpacing = value;
            requestLayout();
        }
    }
}

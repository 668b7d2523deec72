/*
 * Lays out a row where each child implementing EqualWidthItem gets the same share of leftover
 * width on top of its natural width, with a fixed gap between items and a fixed height. onMeasure
 * first runs the normal LinearLayout pass. It then counts the items, measures each one freely,
 * widens each by the same extra amount and remeasures it at that exact width. The final width is
 * the larger of the space left after padding and gaps and the items' total width, plus padding and
 * gaps.
 */
package app.ui;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Iterator;

public final class EvenSpacingLinearLayout extends LinearLayout {
    /**
     * Lower bound on every item's width, used both when summing natural widths and when assigning
     * final widths.
     */
    public final int minWidth;

    public EvenSpacingLinearLayout(Context context) {
        super(context);
        this.minWidth = DimensionUtils.toPx(DpConverter.toDp(52));
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int px = DimensionUtils.toPx(DpConverter.toDp(32));
        int itemCount = 0;
        for (Iterator iterator = new ViewGroupSequence(this).iterator(); iterator.hasNext(); ) {
            Object child = iterator.next();
            // The count overflowed.
            if (child instanceof EqualWidthItem && ++itemCount < 0) {
                CollectionsKt.throwCountOverflow();
                throw null;
            }
        }
        // Gaps sit only between items, so n items need n - 1 gaps.
        int gapsWidth = (itemCount - 1) * DimensionUtils.toPx(DpConverter.toDp(8));
        int paddingStart = getPaddingStart() + getPaddingEnd() + gapsWidth;
        int availableWidth = View.MeasureSpec.getSize(widthMeasureSpec) - paddingStart;
        int itemsWidth = 0;
        for (Iterator iterator2 = new ViewGroupSequence(this).iterator(); iterator2.hasNext(); ) {
            Object child = iterator2.next();
            // Each item is measured under a loose AT_MOST width bound so it reports its natural
            // width, while its height is fixed to px.
            if (child instanceof EqualWidthItem) {
                ((View) child).measure(View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY));
                itemsWidth += Math.max(this.minWidth, ((View) child).getMeasuredWidth());
            }
        }
        // With no children the method returns here and keeps the dimensions set by the
        // super.onMeasure call.
        if (getChildCount() == 0) {
            return;
        }
        // Example: spec width 400, no padding, three items, gap 8 and minWidth 52. Available width
        // is 384. Natural widths 60, 40 and 70 sum to 182 after the floor. Extra is (384 - 182) /
        // 3 = 67, which gives widths 127, 119 and 137. The divisor is the total child count,
        // whether or not each child is an item. When the items already overfill, extra is 0.
        int childCount = availableWidth > itemsWidth ? (availableWidth - itemsWidth) / getChildCount() : 0;
        int startIndex;
        int step = 1;
        // Walk the children from the end in right-to-left layouts.
        if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            startIndex = getChildCount() - 1;
            step = -1;
        } else {
            startIndex = 0;
        }
        int childCount2 = getChildCount();
        for (int i = 0; i < childCount2; i++) {
            View childAt = getChildAt(startIndex + (step * i));
            if (childAt instanceof EqualWidthItem) {
                int max = Math.max(this.minWidth, childAt.getMeasuredWidth()) + childCount;
                ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                // The width is also written into the layout params, so later layout passes see it;
                // measureChild then measures with exactly that width.
                layoutParams.width = max;
                ViewUtils.applyLayoutParams(childAt, layoutParams);
                measureChild(childAt, View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY));
            }
        }
        if (availableWidth < itemsWidth) {
            availableWidth = itemsWidth;
        }
        // On this path the height is px, whatever heightMeasureSpec asked for.
        setMeasuredDimension(availableWidth + paddingStart, px);
    }
}

package app.ui;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Iterator;

/**
 * Row that gives each EqualWidthItem child at least minWidth, spreads spare width across the
 * children and always measures 32dp tall.
 */
public final class EvenSpacingLinearLayout extends LinearLayout {
    public final int minWidth;

    public EvenSpacingLinearLayout(Context context) {
        super(context);
        this.minWidth = DimensionUtils.toPx(DpConverter.toDp(52));
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        int px = DimensionUtils.toPx(DpConverter.toDp(32));
        int i3 = 0;
        for (Iterator iterator = new ViewGroupSequence(this).iterator(); iterator.hasNext(); ) {
            Object obj = iterator.next();
            // The count overflowed.
            if (obj instanceof EqualWidthItem && ++i3 < 0) {
                CollectionsKt.throwCountOverflow();
                throw null;
            }
        }
        // One 8dp gap between each pair of counted items.
        int px2 = (i3 - 1) * DimensionUtils.toPx(DpConverter.toDp(8));
        int paddingStart = getPaddingStart() + getPaddingEnd() + px2;
        int i4 = View.MeasureSpec.getSize(i) - paddingStart;
        int i5 = 0;
        for (Iterator iterator2 = new ViewGroupSequence(this).iterator(); iterator2.hasNext(); ) {
            Object obj2 = iterator2.next();
            // Each item is first measured at its natural width under a very large AT_MOST bound,
            // at exactly 32dp tall, and floored at minWidth.
            if (obj2 instanceof EqualWidthItem) {
                ((View) obj2).measure(View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY));
                i5 += Math.max(this.minWidth, ((View) obj2).getMeasuredWidth());
            }
        }
        if (getChildCount() == 0) {
            return;
        }
        // Spare width is divided by all children, not just items, and the remainder is dropped.
        // Example: 100 spare across 3 children adds 33 to each item.
        int childCount = i4 > i5 ? (i4 - i5) / getChildCount() : 0;
        int i6;
        int i7 = 1;
        // Walk the children from the end in right-to-left layouts.
        if (getLayoutDirection() == 1) {
            i6 = getChildCount() - 1;
            i7 = -1;
        } else {
            i6 = 0;
        }
        int childCount2 = getChildCount();
        for (int i8 = 0; i8 < childCount2; i8++) {
            View childAt = getChildAt(i6 + (i7 * i8));
            if (childAt instanceof EqualWidthItem) {
                // Items are measured again at an exact width: the floored natural width plus the
                // share.
                int max = Math.max(this.minWidth, childAt.getMeasuredWidth()) + childCount;
                ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                layoutParams.width = max;
                ViewUtils.applyLayoutParams(childAt, layoutParams);
                measureChild(childAt, View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY));
            }
        }
        // The reported width never falls below the items' summed widths.
        if (i4 < i5) {
            i4 = i5;
        }
        // Height is always exactly 32dp, whatever the height spec.
        setMeasuredDimension(i4 + paddingStart, px);
    }
}

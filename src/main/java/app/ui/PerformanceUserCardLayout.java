/*
 * Holds a view model reference and lays out its children as one row of square cells, each a
 * quarter of the width left after three 1 dp gaps. onMeasure forces each child to that exact size.
 * onLayout places children left to right with 1 dp after each one and removes every child from the
 * first one whose right edge would pass the available width, including that child.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;
import com.ss.android.ugc.aweme.relation.feed.performanceui.PerformanceUserCardViewModel;

import java.util.Iterator;

public final class PerformanceUserCardLayout extends ViewGroup {
    public PerformanceUserCardViewModel viewModel;
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int spacing = (int) DisplayUtils.dpToPx(1.0f, getContext());
        // Four square cells separated by three gaps
        int size = (MeasureSpec.getSize(widthMeasureSpec) - (spacing * 3)) / 4;
        int widthSpec = MeasureSpec.makeMeasureSpec(size, 1073741824);
        int heightSpec = MeasureSpec.makeMeasureSpec(size, 1073741824);
        Iterator<View> it = new ViewChildren(this).iterator();
        while (it.hasNext()) {
            it.next().measure(widthSpec, heightSpec);
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(size));
    }

    public PerformanceUserCardLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int spacing = (int) DisplayUtils.dpToPx(1.0f, getContext());
        int availableWidth = right - left;
        int laidOutCount = 0;
        int offset = 0;
        for (int index = 0; index < getChildCount(); index++) {
            View childAt = getChildAt(index);
            int measuredWidth = childAt.getMeasuredWidth();
            int measuredHeight = childAt.getMeasuredHeight();
            // A child fits while its right edge stays within availableWidth, and an edge exactly
            // equal to it still counts. Example: width 403 with 100 px cells and 1 px spacing
            // places children at 0, 101, 202 and 303, the last ending exactly at 403.
            if (measuredWidth + offset <= availableWidth) {
                childAt.layout(offset, 0, offset + measuredWidth, measuredHeight);
                offset += measuredWidth + spacing;
                laidOutCount++;
            } else {
                break;
            }
        }
        // Drops the children that did not fit
        int count = getChildCount() - laidOutCount;
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null);
        removeViewsInLayout(laidOutCount, count);
    }
}

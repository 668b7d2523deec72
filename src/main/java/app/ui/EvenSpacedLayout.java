/*
 * Arranges children in one row of equal square cells sized so that four cells and three 1 dp gaps
 * fill the given width. onMeasure forces each child to exactly that size; onLayout places children
 * left to right with 1 dp gaps and removes the children that come after the first one crossing the
 * right bound.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;

import java.util.Iterator;

public final class EvenSpacedLayout extends ViewGroup {
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int spacing = (int) DisplayUtils.dpToPx(1.0f, getContext());
        // Four square cells separated by three gaps
        int size = (MeasureSpec.getSize(widthMeasureSpec) - (spacing * 3)) / 4;
        // 1073741824 is MeasureSpec.EXACTLY, so each child is given exactly size in both
        // dimensions.
        int widthSpec = MeasureSpec.makeMeasureSpec(size, 1073741824);
        int heightSpec = MeasureSpec.makeMeasureSpec(size, 1073741824);
        Iterator<View> it = new ViewChildren(this).iterator();
        while (it.hasNext()) {
            it.next().measure(widthSpec, heightSpec);
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(size));
    }

    public EvenSpacedLayout(Context context) {
        super(context, null, 0);
    }
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int spacing = (int) DisplayUtils.dpToPx(1.0f, getContext());
        int childCount = getChildCount();
        int index = 0;
        int offset = 0;
        while (true) {
            // When all children fit, index is reset to the last child so the removal covers none;
            // with no children it becomes -1 and also removes none.
            if (index >= childCount) {
                index = getChildCount() - 1;
                break;
            }
            View childAt = getChildAt(index);
            if (index == 0) {
                if (childAt.getMeasuredWidth() >= right) {
                    break;
                }
                childAt.layout(offset, 0, childAt.getMeasuredWidth() + offset, childAt.getMeasuredHeight());
            } else if (childAt.getMeasuredWidth() + offset + spacing >= right) {
                break;
            } else {
                // Each child after the first starts one spacing past the previous child's end.
                // Example with 100 px cells and 1 px spacing: 0–100, 101–201, 202–302.
                int nextOffset = offset + spacing;
                childAt.layout(nextOffset, 0, childAt.getMeasuredWidth() + offset + spacing, childAt.getMeasuredHeight());
                offset = nextOffset;
            }
            offset += childAt.getMeasuredWidth();
            index++;
        }
        // Drops the children after the one that no longer fits
        int start = index + 1;
        int count = (getChildCount() - index) - 1;
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null);
        removeViewsInLayout(start, count);
    }
}

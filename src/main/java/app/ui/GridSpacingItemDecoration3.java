/*
 * Splits a fixed spacing across grid columns so span-1 cells get side gaps, and cells in rows
 * after the first get a top gap. It reads the span index and size from the child's layout params
 * and the row from the manager's span size lookup. If any of these is unavailable, offsets are
 * left untouched.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 仅用于 GridLayoutManager 的间距装饰器。
 * <p>
 * 为跨度为 1 的子项按列分配左右间距，并为非首行的子项添加上部间距。
 */
public final class GridSpacingItemDecoration3 extends ItemSpacingDecoration5 {
    public final int spacing;

    public GridSpacingItemDecoration3(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerState state) {

        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (!(lm instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager gridLayoutManager = (GridLayoutManager) lm;
        if (gridLayoutManager == null) {
            return;
        }

        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (!(lp instanceof GridLayoutParams)) {
            return;
        }
        GridLayoutParams mcl = (GridLayoutParams) lp;
        if (mcl == null) {
            return;
        }

        SpanSizeLookup3 spanSizeLookup = gridLayoutManager.mSpanSizeLookup;
        if (spanSizeLookup == null) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        int spanIndex = mcl.spanIndex;
        int spanCount = gridLayoutManager.getSpanCount();
        // 仅处理跨度为 1 的子项
        if (1 == mcl.spanSize) {
            // With spacing 12 over 3 columns, columns 0, 1 and 2 get left 0, 4, 8 and right 8, 4,
            // 0, so each inner gap sums to 12 and the outer edges get none.
            outRect.left = spanIndex * spacing / spanCount;
            outRect.right = spacing - (spanIndex + 1) * spacing / spanCount;
            if (spanSizeLookup.getSpanGroupIndex(position, spanCount) > 0) outRect.top = spacing;
        }
    }
}

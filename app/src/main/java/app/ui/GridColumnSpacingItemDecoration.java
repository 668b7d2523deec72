/*
 * Adds a right-hand gap between grid columns in a RecyclerView and leaves the last column flush.
 * It does nothing unless the layout manager is a GridLayoutManager.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridColumnSpacingItemDecoration extends ItemSpacingDecoration5 {
    public final int spacingPx;

    public GridColumnSpacingItemDecoration(int spacingPx) {
        this.spacingPx = spacingPx;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        GridLayoutManager gridManager = (layoutManager instanceof GridLayoutManager)
                ? (GridLayoutManager) layoutManager : null;
        if (gridManager == null) return;

        int spanCount = gridManager.getSpanCount();
        if (spanCount <= 0) return;

        int position = parent.getChildAdapterPosition(view);
        if (position < 0) return;

        // Every column except the last gets a right gap.
        int columnIndex = position % spanCount;
        // The column comes from the position alone, so this assumes each item takes one span. With
        // spanCount 3, position 4 is column 1 and gets spacingPx, while position 5 is column 2 and
        // gets none.
        if (columnIndex < spanCount - 1) {
            outRect.right = spacingPx;
        }
    }
}

/*
 * Sets per-item offsets for a grid RecyclerView. Columns get even horizontal gaps, mirrored in
 * right-to-left layouts, and vertical padding depends on whether an item spans the full row.
 * Layout direction is read once in the constructor; getItemOffsets combines it with each item's
 * span size and span index.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends ItemDecorationBase {
    public final boolean rtl;
    public final int spanCount;
    public int spacing;

    public GridSpacingDecoration(int i, int i2) {
        this.spanCount = i;
        this.spacing = i2;
        // Initialization has to run before AppContext.get supplies the context for the direction
        // check.
        ServiceLocator7.Companion.ensureInitialized();
        this.rtl = RtlUtils.isRtl(AppContext.get());
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerViewState state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof GridLayoutManager)) {
            // With any other layout manager, rect is left unchanged.
            layoutManager = null;
        }
        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        if (gridLayoutManager != null) {
            int spanSize = gridLayoutManager.mSpanSizeLookup.getSpanSize(childAdapterPosition);
            int spanIndex = gridLayoutManager.mSpanSizeLookup.LJ(childAdapterPosition, this.spanCount);
            if (spanSize == this.spanCount) {
                rect.top = (int) ScreenUtils10.dpToPx(8.0f, view.getContext());
                rect.bottom = (int) ScreenUtils10.dpToPx(8.0f, view.getContext());
            } else {
                // Items narrower than the full row get only bottom spacing, and their top offset
                // is not set here.
                rect.bottom = (int) ScreenUtils10.dpToPx(16.0f, view.getContext());
            }
            // Spread the spacing across columns; sides are swapped in RTL layouts.
            int i2 = this.spacing;
            int i3 = this.spanCount;
            // Example with spanCount 3 and spacing 12: index 0 gives left 0 and right 8, index 1
            // gives 4 and 4, index 2 gives 8 and 0. Adjacent items therefore sum to 12, and the
            // outer edges get 0.
            int i4 = (spanIndex * i2) / i3;
            int i5 = i2 - (((spanIndex + spanSize) * i2) / i3);
            boolean z = this.rtl;
            rect.left = z ? i5 : i4;
            rect.right = !z ? i5 : i4;
        }
    }
}

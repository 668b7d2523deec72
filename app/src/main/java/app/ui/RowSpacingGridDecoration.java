/*
 * Spreads the horizontal gaps across a grid of spanCount columns so that every cell loses the same
 * width, and puts rowSpacing above each row after the first.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RowSpacingGridDecoration extends ItemSpacingDecoration {
    public final int spanCount;
    public final int totalWidth;
    public final int rowSpacing;

    public RowSpacingGridDecoration(int spanCount, int totalWidth, int rowSpacing) {
        this.spanCount = spanCount;
        this.totalWidth = totalWidth;
        this.rowSpacing = rowSpacing;
    }

    @Override // app.ui.ItemSpacingDecoration
    public final void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int adapterPosition = recyclerView.getChildAdapterPosition(view);
        int column = adapterPosition % this.spanCount;
        boolean isRtl = RtlUtils.isRtl();
        int total = this.totalWidth;
        int span = this.spanCount;
        // Example with spanCount 3 and totalWidth 30: column 0 gets 0 and 20, column 1 gets 10 and
        // 10, and column 2 gets 20 and 0. Each gap between neighbours is 30, the outer edges are
        // 0, and every cell gives up 20. In right-to-left the same values swap sides.
        if (isRtl) {
            outRect.right = (column * total) / span;
            outRect.left = total - (((column + 1) * total) / span);
        } else {
            outRect.left = (column * total) / span;
            outRect.right = total - (((column + 1) * total) / span);
        }
        // The first spanCount positions form the top row and get no top gap.
        if (adapterPosition >= this.spanCount) {
            outRect.top = this.rowSpacing;
        }
    }
}

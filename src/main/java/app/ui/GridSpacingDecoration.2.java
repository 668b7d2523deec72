/*
 * Divides the column gaps across spanCount columns so every cell is narrowed equally and adjacent
 * cells sit totalWidth apart, with no outer margin. Rows after the first get spacing above.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends ItemSpacingDecoration {
    public final int spanCount;
    public final int totalWidth;
    public final int spacing;

    public GridSpacingDecoration(int spanCount, int totalWidth, int spacing) {
        this.spanCount = spanCount;
        this.totalWidth = totalWidth;
        this.spacing = spacing;
    }

    @Override // app.ui.ItemSpacingDecoration
    public final void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerState state) {
        int adapterPosition = recyclerView.getChildAdapterPosition(view);
        int column = adapterPosition % this.spanCount;
        boolean isRtl = RtlUtils.isRtl();
        int total = this.totalWidth;
        int span = this.spanCount;
        // Example with spanCount 4 and totalWidth 40: columns 0-3 get left 0, 10, 20, 30 and right
        // 30, 20, 10, 0, so each pair of neighbours sums to 40. Right-to-left swaps the two sides.
        if (isRtl) {
            outRect.right = (column * total) / span;
            outRect.left = total - (((column + 1) * total) / span);
        } else {
            outRect.left = (column * total) / span;
            outRect.right = total - (((column + 1) * total) / span);
        }
        // The first spanCount positions make up the top row.
        if (adapterPosition >= this.spanCount) {
            outRect.top = this.spacing;
        }
    }
}

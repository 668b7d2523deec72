/*
 * Spaces a horizontal row. The first item gets edgeSpacing on the left and half of spacing on the
 * right, the last gets half on the left and none on the right, and middle items get half on each
 * side. Neighbours therefore add up to one full spacing gap. Sides are fixed as left and right
 * whatever the layout direction.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HalfEdgeSpacingDecoration extends ItemSpacingDecoration {
    /**
     * Both sizes are converted once, when the instance is built; edgeSpacing derives from 0 dp.
     */
    public final int spacing = DimensionUtils.toPx(DpConverter.dpToPx(8.0F));
    public final int edgeSpacing = DimensionUtils.toPx(DpConverter.dpToPx(0.0F));

    @Override // app.ui.ItemSpacingDecoration
    public final void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, recyclerView, state);
        int adapterPosition = recyclerView.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Without an adapter the superclass offsets stay unchanged.
        if (adapter != null) {
            int itemCount = adapter.getItemCount();
            if (adapterPosition == 0) {
                outRect.left = this.edgeSpacing;
                outRect.right = this.spacing / 2;
            } else if (adapterPosition == itemCount - 1) {
                outRect.left = this.spacing / 2;
                outRect.right = 0;
            } else {
                outRect.left = this.spacing / 2;
                outRect.right = this.spacing / 2;
            }
        }
    }
}

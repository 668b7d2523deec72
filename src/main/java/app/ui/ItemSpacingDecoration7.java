/*
 * Sets horizontal gaps between items in the product list and respects right-to-left layout. The
 * first and last items get the gap only on their inner side, and middle items get it on both
 * sides. The top and bottom offsets are never set here.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemSpacingDecoration7 extends ItemSpacingDecoration5 {
    public final ProductListView listView;
    /**
     * A 4 dp gap, converted to pixels and rounded once when the decoration is built.
     */
    public final int spacing = DimensionUtils2.roundToInt(DpConverter2.dpToPxFloat(4));

    public ItemSpacingDecoration7(ProductListView productListView) {
        this.listView = productListView;
    }

    @Override // app.ui.ItemSpacingDecoration5
    public final void computeItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int lastPosition = state.getItemCount() - 1;
        // Position 0 is checked first. In a one-item list, where lastPosition is also 0, that item
        // is treated as the first and gets the gap only on its inner side.
        if (childAdapterPosition == 0) {
            if (RtlUtils4.isRtl(this.listView)) {
                rect.left = this.spacing;
                rect.right = 0;
                return;
            } else {
                rect.right = this.spacing;
                rect.left = 0;
                return;
            }
        }
        // Middle items get the same gap on both sides.
        if (childAdapterPosition != lastPosition) {
            rect.right = rect.left = this.spacing;
        } else if (lastPosition >= 0) {
            if (RtlUtils4.isRtl(this.listView)) {
                rect.right = this.spacing;
                rect.left = 0;
            } else {
                rect.left = this.spacing;
                rect.right = 0;
            }
        }
    }
}

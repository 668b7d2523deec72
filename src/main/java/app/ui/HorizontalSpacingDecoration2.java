/*
 * Spaces items in a horizontal row: 16 dp before the first item, 8 dp before each later one, and
 * 16 dp after the last. Left and right swap when the stored context is right-to-left. The last
 * index comes from itemList.items, not from the adapter, so that list must match what the adapter
 * shows.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HorizontalSpacingDecoration2 extends ItemSpacingDecoration5 {
    public final Context context;
    public final int firstEdgeSpacing;
    public final ItemList2 itemList;
    public final int itemSpacing;
    public final int lastEdgeSpacing;

    public HorizontalSpacingDecoration2(Context context, ItemList2 itemList2) {
        this.context = context;
        this.itemList = itemList2;
        // All three sizes are converted from dp and rounded to whole pixels once, in the
        // constructor.
        Integer num = 8;
        this.itemSpacing = DimensionUtils2.roundToInt(DpConverter2.dpToPx(num));
        Integer num2 = 16;
        this.firstEdgeSpacing = DimensionUtils2.roundToInt(DpConverter2.dpToPx(num2));
        this.lastEdgeSpacing = DimensionUtils2.roundToInt(DpConverter2.dpToPx(num2));
    }

    @Override // app.ui.ItemSpacingDecoration5
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // -1 means the view has no adapter position, so it gets no inset.
        if (childAdapterPosition == -1) {
            return;
        }
        if (!RtlUtils4.isRtl(this.context)) {
            if (childAdapterPosition != 0) {
                rect.left = this.itemSpacing;
            } else {
                rect.left = this.firstEdgeSpacing;
            }
            // A list with one item makes position 0 both first and last, giving it 16 dp on both
            // sides.
            if (childAdapterPosition == this.itemList.items.size() - 1) {
                rect.right = this.lastEdgeSpacing;
                return;
            }
            return;
        }
        if (childAdapterPosition != 0) {
            rect.right = this.itemSpacing;
        } else {
            rect.right = this.firstEdgeSpacing;
        }
        if (childAdapterPosition == this.itemList.items.size() - 1) {
            rect.left = this.lastEdgeSpacing;
        }
    }
}

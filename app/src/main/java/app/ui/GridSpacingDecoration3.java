/*
 * Spaces items of a single-row or single-column list. Inner items get half of spacing on each
 * side, and the first and last items get an edge value on one side. mode picks the axis, and the
 * horizontal branch consults RtlUtils4 to choose which side gets which value.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration3 extends ItemSpacingDecoration5 {
    public final int mode; // 0 for horizontal, 1 for vertical
    public final int spacing;
    public final int firstEdge;
    public final int lastEdge;

    /**
     * Values are pixels. Half of spacing is truncated by the int cast, so spacing 9 gives 4 per
     * side and 8 between two items.
     */
    public GridSpacingDecoration3(int spacing, int firstEdge, int lastEdge) {
        this.spacing = spacing;
        this.mode = 0;
        this.firstEdge = firstEdge;
        this.lastEdge = lastEdge;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount;

        if (mode == 1) { // Vertical
            RecyclerView.Adapter adapter = parent.getAdapter();
            // With no adapter the count is 0, so only position 0 is given edge treatment.
            itemCount = adapter != null ? adapter.getItemCount() : 0;
            if (position == 0) {
                // First item
                rect.set(0, this.firstEdge, 0, (int)((float)this.spacing / 2.0f));
            } else if (position == itemCount - 1) {
                // Last item
                rect.set(0, (int)((float)this.spacing / 2.0f), 0, this.lastEdge);
            } else {
                // Middle items
                int middleSpacing = (int)((float)this.spacing / 2.0f);
                rect.set(0, middleSpacing, 0, middleSpacing);
            }

        } else { // Horizontal (mode == 0)
            RecyclerView.Adapter adapter = parent.getAdapter();
            itemCount = adapter != null ? adapter.getItemCount() : 0;

            int leftMargin, rightMargin;
            boolean isRtl = RtlUtils4.isRtl();

            // The same two values are used for the first item and, with sides exchanged, for the
            // last item. In RTL the first item gets half spacing on the left and lastEdge on the
            // right.
            if (isRtl) {
                leftMargin = (int)((float)this.spacing / 2.0f);
                rightMargin = this.lastEdge;
            } else {
                leftMargin = this.firstEdge;
                rightMargin = (int)((float)this.spacing / 2.0f);
            }

            // With a single item, position 0 matches first, so the last-item branch does not run
            // for it.
            if (position == 0) {
                // First item
                rect.set(leftMargin, 0, rightMargin, 0);
            } else if (position == itemCount - 1) {
                // Last item. Swap margins and apply them.
                rect.set(rightMargin, 0, leftMargin, 0);
            } else {
                // Middle items
                int middleSpacing = (int)((float)this.spacing / 2.0f);
                // Example: spacing 10 gives 5 on each side of a middle item.
                rect.set(middleSpacing, 0, middleSpacing, 0);
            }

        }
    }
}

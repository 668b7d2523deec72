/*
 * An item decoration that spaces a five-column grid. Each inner edge between neighbouring cells
 * gets half the configured gap, while the outer edges of the grid get none, so adjacent cells end
 * up one full gap apart. Row and column come from the child's adapter position. The last row is
 * worked out from the adapter's item count, so the bottom row gets no bottom offset.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration5 extends ItemSpacingDecoration5 {
    public final int columnCount = 5;
    public final int horizontalSpacing;
    public final int verticalSpacing;

    public GridSpacingDecoration5(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State recyclerState) {
        int itemCount;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            itemCount = adapter.getItemCount();
        } else {
            itemCount = 0;
        }
        // A view that is being removed or has no bound position returns NO_POSITION, and its
        // offsets stay as they were.
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // NO_POSITION leaves rect unchanged.
        if (childAdapterPosition != RecyclerView.NO_POSITION) {
            int columns = this.columnCount;
            int column = childAdapterPosition % columns;
            int row = childAdapterPosition / columns;
            int lastRow = 0;
            if (itemCount != 0) {
                // With 12 items, lastRow is 11 / 5 = 2, so position 10 (row 2, column 0) gets no
                // bottom offset. An empty or missing adapter leaves lastRow at 0.
                lastRow = (itemCount - 1) / columns;
            }
            // Integer halving drops a pixel on odd spacings: a horizontal spacing of 9 gives 4 on
            // each side of a boundary, so cells end up 8 apart.
            rect.left = column != 0 ? this.horizontalSpacing / 2 : 0;
            rect.right = column != columns - 1 ? this.horizontalSpacing / 2 : 0;
            rect.top = row != 0 ? this.verticalSpacing / 2 : 0;
            rect.bottom = row != lastRow ? this.verticalSpacing / 2 : 0;
        }
    }
}

/*
 * Computes half-spacing offsets for grid-like lists, so that two neighbours each contribute half
 * of a gap. The rowLimit branch chooses left and right by position within a row, and top and
 * bottom by first or last row. The columnLimit branch does the same with the axes swapped. The
 * only constructor sets rowLimit to 0 and columnLimit to 1, so instances built through it always
 * take the column branch.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridLimitDecoration extends ItemSpacingDecoration {
    public final int verticalSpacing;
    public final int horizontalSpacing;
    public final int rowLimit;
    public final int columnLimit;

    /**
     * verticalSpacing is fixed at 0, so every top and bottom assignment below writes 0 for
     * instances made here.
     */
    public GridLimitDecoration(int horizontalSpacing) {
        this.verticalSpacing = 0;
        this.horizontalSpacing = horizontalSpacing;
        this.rowLimit = 0;
        this.columnLimit = 1;
    }

    @Override // app.ui.ItemSpacingDecoration
    public final void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, recyclerView, state);
        if (this.rowLimit > 0) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                int childLayoutPosition = recyclerView.getChildLayoutPosition(view);
                // 1 % rowLimit is 1 when rowLimit > 1 and 0 when it is 1. In the usual case this
                // is the layout position plus one, which is 0 only for position -1.
                int shiftedPosition = 1 % this.rowLimit + childLayoutPosition;
                if (shiftedPosition == 0) {
                    outRect.left = this.horizontalSpacing / 2;
                }
                // Example with rowLimit 3: position 3 is first in its row and gets only a right
                // half-gap, while position 4 gets a half-gap on both sides.
                if (childLayoutPosition % this.rowLimit == 0) {
                    outRect.right = this.horizontalSpacing / 2;
                } else if (shiftedPosition != 0) {
                    outRect.left = this.horizontalSpacing / 2;
                    outRect.right = this.horizontalSpacing / 2;
                }
                // Size of the final row: 7 items with rowLimit 3 leave 1, and an exact multiple
                // counts as a full row, so 6 items give 3.
                int lastRowSize = adapter.getItemCount() % this.rowLimit;
                if (lastRowSize == 0) {
                    lastRowSize = this.rowLimit;
                }
                int pos = recyclerView.getChildAdapterPosition(view);
                // With rowLimit 3 and 7 items, positions 0-2 get a bottom half-gap, position 6
                // gets a top half-gap, and positions 3-5 get both.
                if (pos < this.rowLimit) {
                    outRect.bottom = this.verticalSpacing / 2;
                }
                if (pos >= adapter.getItemCount() - lastRowSize) {
                    outRect.top = this.verticalSpacing / 2;
                }
                if (pos >= this.rowLimit && pos < adapter.getItemCount() - lastRowSize) {
                    outRect.top = this.verticalSpacing / 2;
                    outRect.bottom = this.verticalSpacing / 2;
                }
            }
        } else if (this.columnLimit > 0) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                int childLayoutPosition = recyclerView.getChildLayoutPosition(view);
                int shiftedPosition = 1 % this.columnLimit + childLayoutPosition;
                if (shiftedPosition == 0) {
                    outRect.top = this.verticalSpacing / 2;
                }
                // With columnLimit 1 this is always 0 and shiftedPosition equals the layout
                // position, so only the bottom half-gap is set above.
                int column = childLayoutPosition % this.columnLimit;
                if (column == 0) {
                    outRect.bottom = this.verticalSpacing / 2;
                }
                if (shiftedPosition != 0 && column != 0) {
                    outRect.top = this.verticalSpacing / 2;
                    outRect.bottom = this.verticalSpacing / 2;
                }
                int lastRowSize = adapter.getItemCount() % this.columnLimit;
                if (lastRowSize == 0) {
                    lastRowSize = this.columnLimit;
                }
                int pos = recyclerView.getChildAdapterPosition(view);
                // The horizontal offsets use the column branch's lastRowSize but compare against
                // rowLimit, and with rowLimit 0 this first test never passes. Trace for
                // columnLimit 1, horizontalSpacing 16 and 5 items: positions 0-3 get left and
                // right 8, and position 4 gets left 8.
                if (pos < this.rowLimit) {
                    outRect.right = this.horizontalSpacing / 2;
                }
                if (pos >= adapter.getItemCount() - lastRowSize) {
                    outRect.left = this.horizontalSpacing / 2;
                }
                if (pos >= this.rowLimit && pos < adapter.getItemCount() - lastRowSize) {
                    outRect.left = this.horizontalSpacing / 2;
                    outRect.right = this.horizontalSpacing / 2;
                }
            }
        } else {
            // Reached only when both limits are 0 or below, which the class's single constructor
            // never produces.
            throw new RuntimeException("Neither rowCountLimit nor horizontalSpace is larger than 0");
        }
    }
}

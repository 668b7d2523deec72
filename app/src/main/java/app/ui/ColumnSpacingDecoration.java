/*
 * Spaces the items of a two-column RecyclerView grid. getItemOffsets takes each item's adapter
 * position and derives its column as that position modulo spanCount. It then splits spacing
 * between the left and right insets so that neighbouring items share one full gap. The constructor
 * fixes spanCount at 2 and reversed at false, so the non-reversed path runs: rows after the first
 * get a top gap and nothing gets a bottom inset.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ColumnSpacingDecoration extends ItemSpacingDecoration5 {
    public final boolean reversed;
    public final int spacing;
    public final int spanCount;

    public ColumnSpacingDecoration(int spacing) {
        this.spanCount = 2;
        this.reversed = false;
        this.spacing = spacing;
    }

    @Override // app.ui.ItemSpacingDecoration5
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int column = childAdapterPosition % this.spanCount;
        // In a right-to-left layout the left and right values swap so column 0 stays on the start
        // side.
        boolean isRtl = recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        if (this.reversed) {
            if (isRtl) {
                rect.right = this.spacing - ((this.spacing * column) / this.spanCount);
                rect.left = ((column + 1) * this.spacing) / this.spanCount;
            } else {
                rect.left = this.spacing - ((this.spacing * column) / this.spanCount);
                rect.right = ((column + 1) * this.spacing) / this.spanCount;
            }
            if (childAdapterPosition < this.spanCount) {
                rect.top = this.spacing;
            }
            rect.bottom = this.spacing;
            return;
        }
        if (isRtl) {
            rect.right = (this.spacing * column) / this.spanCount;
            rect.left = this.spacing - (((column + 1) * this.spacing) / this.spanCount);
        } else {
            // With spacing 20, column 0 gets left 0 and right 20 - 10 = 10, and column 1 gets left
            // 10 and right 20 - 20 = 0, so the inner gap is 20 and the outer edges get none.
            rect.left = (this.spacing * column) / this.spanCount;
            rect.right = this.spacing - (((column + 1) * this.spacing) / this.spanCount);
        }
        if (childAdapterPosition >= this.spanCount) {
            rect.top = this.spacing;
        }
    }
}

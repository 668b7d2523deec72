/*
 * Sets grid item offsets from each item's adapter position. Items in the first row get no top gap,
 * and every other item gets topSpacing. The left offset grows linearly with the column index, and
 * right and bottom offsets are left untouched.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingItemDecoration extends ItemSpacingDecoration5 {
    public final double ratio;
    public final int spanCount;
    public final int topSpacing;

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        rect.top = this.topSpacing;
        int span = this.spanCount;
        if (childAdapterPosition < span) {
            rect.top = 0;
        }
        // Example with ratio 8.5 and spanCount 3: position 5 is not below 3, so its top is
        // topSpacing. It falls in column 2, so left is (int)(8.5*2)=17. A spanCount of 0 throws
        // ArithmeticException here.
        int column = childAdapterPosition % span;
        if (column == 0) {
            rect.left = 0;
        } else {
            rect.left = (int) (this.ratio * ((double) column));
        }
    }

    public GridSpacingItemDecoration(double d, int top, int span) {
        this.ratio = d;
        this.topSpacing = top;
        this.spanCount = span;
    }
}

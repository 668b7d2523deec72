package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration5 extends ItemSpacingDecoration5 {
    public final int columnCount = 5;
    public final int horizontalSpacing;
    public final int verticalSpacing;

    public GridSpacingDecoration5(int i, int i2) {
        this.horizontalSpacing = i;
        this.verticalSpacing = i2;
    }

    /**
     * Fixed at five columns. Outer edges get 0 and inner edges get half the spacing, so two
     * neighbours add up to the full gap. With 12 items, position 7 is column 2 of row 1, and the
     * last row is (12-1)/5 = 2, so it gets all four halves.
     */
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State recyclerState) {
        int i;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            i = adapter.getItemCount();
        } else {
            i = 0;
        }
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // NO_POSITION (-1) leaves rect unchanged.
        if (childAdapterPosition != -1) {
            int i2 = this.columnCount;
            int i3 = childAdapterPosition % i2;
            int i4 = childAdapterPosition / i2;
            int i5 = 0;
            if (i != 0) {
                i5 = (i - 1) / i2;
            }
            rect.left = i3 != 0 ? this.horizontalSpacing / 2 : 0;
            rect.right = i3 != i2 - 1 ? this.horizontalSpacing / 2 : 0;
            rect.top = i4 != 0 ? this.verticalSpacing / 2 : 0;
            rect.bottom = i4 != i5 ? this.verticalSpacing / 2 : 0;
        }
    }
}

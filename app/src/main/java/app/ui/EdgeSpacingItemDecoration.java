/*
 * RecyclerView item decoration that gives every item fixed left and right offsets, and a top gap
 * above every item except adapter position 0.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EdgeSpacingItemDecoration extends ItemSpacingDecoration5 {
    public final int topSpacing;
    public final int leftSpacing;
    public final int rightSpacing;

    public EdgeSpacingItemDecoration(int topSpacing, int leftSpacing, int rightSpacing) {
        this.topSpacing = topSpacing;
        this.leftSpacing = leftSpacing;
        this.rightSpacing = rightSpacing;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Position 0 keeps its existing top offset, so no gap appears above the first item. A view
        // with no adapter position (-1) still gets the gap.
        if (recyclerView.getChildAdapterPosition(view) != 0) {
            rect.top = this.topSpacing;
        }
        rect.left = this.leftSpacing;
        rect.right = this.rightSpacing;
    }
}

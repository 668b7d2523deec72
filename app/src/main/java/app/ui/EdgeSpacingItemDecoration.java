package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EdgeSpacingItemDecoration extends ItemSpacingDecoration5 {
    public final int topSpacing;
    public final int leftSpacing;
    public final int rightSpacing;

    /**
     * Arguments in order: top, left, right spacing in pixels.
     */
    public EdgeSpacingItemDecoration(int i, int i2, int i3) {
        this.topSpacing = i;
        this.leftSpacing = i2;
        this.rightSpacing = i3;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Every item except the first gets the top gap, so it acts as spacing between items. All
        // items get both side insets.
        if (recyclerView.getChildAdapterPosition(view) != 0) {
            rect.top = this.topSpacing;
        }
        rect.left = this.leftSpacing;
        rect.right = this.rightSpacing;
    }
}

/*
 * Gives every item left and right offsets of 16, and every item except adapter position 0 a top
 * offset of 10, both passed through DpConverter2.dpToPx and rounded once in the constructor.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.math.MathKt;

public final class ListEdgeDecoration extends ItemSpacingDecoration5 {
    public final int topSpacing;
    public final int sideSpacing;

    public ListEdgeDecoration() {
        super();
        Integer defaultTopSpacing = 10;
        this.topSpacing = MathKt.roundToInt(DpConverter2.dpToPx(defaultTopSpacing));
        
        Integer defaultSideSpacing = 16;
        this.sideSpacing = MathKt.roundToInt(DpConverter2.dpToPx(defaultSideSpacing));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int position = recyclerView.getChildAdapterPosition(view);
        
        // The first item's top is left as it came in, so the list starts flush while later items
        // are separated by topSpacing.
        if (position != 0) {
            outRect.top = this.topSpacing;
        }
        
        outRect.right = this.sideSpacing;
        outRect.left = this.sideSpacing;
    }
}

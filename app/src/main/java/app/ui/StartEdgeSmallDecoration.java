/*
 * Gives adapter position 0 a left offset and every item a right offset, both 12 passed through
 * DpConverter2.dpToPx and rounded once at construction.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.math.MathKt;

public final class StartEdgeSmallDecoration extends ItemSpacingDecoration5 {
    public final int edgeSpacing;

    public StartEdgeSmallDecoration() {
        super();
        Integer spacingValue = 12;
        this.edgeSpacing = MathKt.roundToInt(DpConverter2.dpToPx(spacingValue));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int position = recyclerView.getChildAdapterPosition(view);
        
        // Other positions keep their incoming left offset; the unconditional right offset below
        // separates all neighbours by edgeSpacing and also ends the row with it.
        if (position == 0) {
            outRect.left = this.edgeSpacing;
        }
        
        outRect.right = this.edgeSpacing;
    }
}

/*
 * Gives the item at adapter position 0 a left offset and every item a right offset, both 16 passed
 * through DpConverter2.dpToPx and rounded once in the constructor.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.math.MathKt;

public final class StartEdgeDecoration extends ItemSpacingDecoration5 {
    public final int edgeSpacing;

    public StartEdgeDecoration() {
        super();
        Integer spacingValue = 16;
        this.edgeSpacing = MathKt.roundToInt(DpConverter2.dpToPx(spacingValue));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int position = recyclerView.getChildAdapterPosition(view);
        
        if (position == 0) {
            outRect.left = this.edgeSpacing;
        }
        
        // Because every item gets the same right offset, the first item has equal space on both
        // sides and every later gap equals edgeSpacing.
        outRect.right = this.edgeSpacing;
    }
}

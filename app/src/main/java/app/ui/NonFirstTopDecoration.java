/*
 * Puts a top offset of 10, passed through DpConverter2.dpToPx and rounded once at construction,
 * above every item except adapter position 0.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.math.MathKt;

public final class NonFirstTopDecoration extends ItemSpacingDecoration5 {
    public final int itemSpacing;

    public NonFirstTopDecoration() {
        super();
        
        Integer spacingValue = 10;
        this.itemSpacing = MathKt.roundToInt(DpConverter2.dpToPx(spacingValue));
    }

    @Override
    public void getItemOffsets(Rect outRect, View child, RecyclerView recyclerView, RecyclerView.State state) {
        int adapterPosition = recyclerView.getChildAdapterPosition(child);
        
        // Position 0 keeps its incoming top, and left, right and bottom are never touched, so this
        // decoration only adds vertical gaps between items.
        if (adapterPosition != 0) {
            outRect.top = this.itemSpacing;
        }
    }
}

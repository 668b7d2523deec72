/*
 * Adds a top offset of 10, passed through DpConverter2.dpToPx and rounded, to items whose adapter
 * position appears in a caller-supplied list, and sets every other item's top offset to zero.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import kotlin.math.MathKt;

public final class IndexedSpacingDecoration extends ItemSpacingDecoration5 {
    /**
     * Held by reference, so later edits to the caller's list change which items get spacing.
     */
    public final List<Integer> spacedPositions;
    public final int spacing = 10;

    public IndexedSpacingDecoration(List<Integer> spacedPositions) {
        super();
        this.spacedPositions = spacedPositions;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int position = recyclerView.getChildAdapterPosition(view);
        
        // Position 0 never gets spacing even if listed; with [0, 3], only position 3 is offset.
        if (position != 0 && this.spacedPositions.contains(Integer.valueOf(position))) {
            outRect.top = MathKt.roundToInt(DpConverter2.dpToPx(this.spacing));
        } else {
            outRect.top = 0;
        }
    }
}

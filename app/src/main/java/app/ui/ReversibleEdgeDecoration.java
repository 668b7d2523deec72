/*
 * Spaces items along a row: the item at position 0 gets 16 on its outer edge and every item gets 8
 * on the opposite edge, each passed through DpConverter2.dpToPx and rounded.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.math.MathKt;

public final class ReversibleEdgeDecoration extends ItemSpacingDecoration5 {
    public final boolean reverse;

    public ReversibleEdgeDecoration(boolean reverse) {
        this.reverse = reverse;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int position = recyclerView.getChildAdapterPosition(view);
        
        // With reverse false, the first item gets left 16 and all items get right 8, giving 16
        // before the first item and 8 after each; reverse true mirrors this to right 16 and left
        // 8.
        if (!this.reverse) {
            if (position == 0) {
                outRect.left = MathKt.roundToInt(DpConverter2.dpToPx(16));
            }
            outRect.right = MathKt.roundToInt(DpConverter2.dpToPx(8));
        } else {
            if (position == 0) {
                outRect.right = MathKt.roundToInt(DpConverter2.dpToPx(16));
            }
            outRect.left = MathKt.roundToInt(DpConverter2.dpToPx(8));
        }
    }
}

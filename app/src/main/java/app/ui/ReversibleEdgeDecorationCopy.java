/*
 * Applies horizontal spacing with a flip: position 0 gets 16 on its leading side and every item
 * gets 8 on its trailing side, and the reverse flag swaps which of left and right plays each role;
 * values pass through DpConverter2.dpToPx and are rounded.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.math.MathKt;

public final class ReversibleEdgeDecorationCopy extends ItemSpacingDecoration5 {
    public final boolean reverse;

    public ReversibleEdgeDecorationCopy(boolean reverse) {
        this.reverse = reverse;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int position = recyclerView.getChildAdapterPosition(view);
        
        // With reverse false, item 0 gets left 16 and right 8 while item 1 gets only right 8, so
        // the gap between them is 8.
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

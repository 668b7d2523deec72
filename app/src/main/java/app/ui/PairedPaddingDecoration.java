/*
 * Picks a pair of paddings from the constructor values by adapter position, then writes the first
 * value to left and the second to right, swapped when RtlUtils4.isRtl reports true for the view's
 * context. Top and bottom are not set.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;

public final class PairedPaddingDecoration extends ItemSpacingDecoration5 {

    public final int edgePadding;
    public final int innerPadding;

    public PairedPaddingDecoration(int edgePadding, int innerPadding) {
        this.edgePadding = edgePadding;
        this.innerPadding = innerPadding;
    }

    @Override
    public final void getItemOffsets(Rect outRect,
                                   View view,
                                   RecyclerView parent,
                                   RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();

        Pair<Integer, Integer> spacing;
        if (position == 0) {
            // A lone item is both first and last, so it gets edgePadding on both sides. For
            // example, edgePadding 16 and innerPadding 4 give (16, 16) for one item and (16, 4)
            // for the first of several.
            int rightEdge = (count == 1) ? edgePadding : innerPadding;
            spacing = new Pair<>(edgePadding, rightEdge);
        } else if (position == count - 1) {
            spacing = new Pair<>(innerPadding, edgePadding);
        } else {
            spacing = new Pair<>(innerPadding, innerPadding);
        }

        // 处理RTL布局
        outRect.left = RtlUtils4.isRtl(view.getContext()) ?
            spacing.getSecond().intValue() :
            spacing.getFirst().intValue();

        outRect.right = RtlUtils4.isRtl(view.getContext()) ?
            spacing.getFirst().intValue() :
            spacing.getSecond().intValue();
    }
}

/*
 * Adds spacing along the scroll axis of a linear RecyclerView. The first item gets startEdge
 * before it and spacing after it, the last item gets spacing then endEdge, and every other item
 * gets spacing on both sides. With VERTICAL orientation the pair becomes top and bottom. Otherwise
 * it becomes left and right, swapped when RtlUtils reports right-to-left.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;

public final class EdgePairSpacingDecoration extends ItemSpacingDecoration5 {

    /**
     * All values are pixel counts copied directly into the Rect, and no dp conversion happens
     * here.
     */
    public final int startEdge;
    public final int endEdge;
    public final int spacing;
    public final int orientation;

    public EdgePairSpacingDecoration(int startEdge, int endEdge, int spacing, int orientation) {
        super();
        this.startEdge = startEdge;
        this.endEdge = endEdge;
        this.spacing = spacing;
        this.orientation = orientation;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view without an adapter position gets all-zero offsets.
        if (position == -1) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        // The count comes from RecyclerView.State. With a single item, position 0 takes the first
        // branch, so it gets startEdge and spacing but never endEdge.
        int itemCount = state.getItemCount();
        Pair<Integer, Integer> spacingPair;

        if (position == 0) {
            // 第一个items: start = startEdge, end = spacing
            spacingPair = new Pair<>(startEdge, spacing);
        } else if (position == itemCount - 1) {
            // 最后一个items: start = spacing, end = endEdge
            spacingPair = new Pair<>(spacing, endEdge);
        } else {
            // 中间items: start = spacing, end = spacing
            spacingPair = new Pair<>(spacing, spacing);

        }

        if (orientation == RecyclerView.VERTICAL) {
            outRect.top = spacingPair.getFirst();
            outRect.bottom = spacingPair.getSecond();
        } else {
            // 处理RTL布局：反转start和end
            int leftPadding = RtlUtils.isRtl() ? spacingPair.getSecond() : spacingPair.getFirst();
            int rightPadding = RtlUtils.isRtl() ? spacingPair.getFirst() : spacingPair.getSecond();

            outRect.left = leftPadding;
            outRect.right = rightPadding;
        }
    }
}

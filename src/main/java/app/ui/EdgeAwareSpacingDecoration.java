/*
 * Sets left and right offsets for items in a horizontal RecyclerView row. Inner edges split the
 * item spacing half and half. The first item's outer edge and the last item's outer edge come from
 * a SpacingProvider, and reverse mode swaps left and right so the row mirrors.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;

/**
 * 通用间距装饰器，接受自定义边界 Provider
 */
public final class EdgeAwareSpacingDecoration extends ItemSpacingDecoration5 {
    public final SpacingProvider edgeProvider;
    public final int spacing;
    public final boolean reverse;  // 镜像模式

    public EdgeAwareSpacingDecoration(int itemSpacing, SpacingProvider edgeProvider, boolean reverse) {
        this.spacing = itemSpacing;
        this.edgeProvider = edgeProvider;
        this.reverse = reverse;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        int position = parent.getChildAdapterPosition(view);
        
        Pair<Integer, Integer> horizontal;
        // The first item gets the provider's first spacing outside and half the gap inside; with
        // spacing 10 and first spacing 16 it is (16, 5). A one-item list takes only this branch,
        // so its last spacing is not applied.
        if (position == 0) {
            Integer firstSpacing = edgeProvider.getFirstSpacing();
            horizontal = new Pair<>(firstSpacing != null ? firstSpacing : 0, spacing / 2);
        } else if (position == state.getItemCount() - 1) {
            Integer lastSpacing = edgeProvider.getLastSpacing();
            horizontal = new Pair<>(spacing / 2, lastSpacing != null ? lastSpacing : 0);
        } else {
            // Middle items get half on each side so two neighbours add up to the full gap; an odd
            // spacing such as 9 gives 4 + 4 = 8.
            horizontal = new Pair<>(spacing / 2, spacing / 2);
        }
        
        // The pair holds (leading, trailing); reverse puts trailing on the left.
        outRect.left = reverse ? horizontal.getSecond() : horizontal.getFirst();
        outRect.right = reverse ? horizontal.getFirst() : horizontal.getSecond();
    }
}

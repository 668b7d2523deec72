/*
 * Sets offsets for items in a vertical list. Every item but the first gets the fixed spacing on
 * top. Every item gets the provider's first spacing on the left and last spacing on the right,
 * swapped when reverse is true, and a null from the provider counts as 0.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;

/**
 * 列表垂直间距装饰器（水平方向使用外部数据源）。
 */
public final class ListItemSpacingDecoration extends ItemSpacingDecoration5 {
    public final int spacing;
    public final SpacingProvider spacingProvider;
    public final boolean reverse;

    public ListItemSpacingDecoration(int spacing, SpacingProvider spacingProvider, boolean reverse) {
        this.spacing = spacing;
        this.spacingProvider = spacingProvider;
        this.reverse = reverse;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        int position = parent.getChildAdapterPosition(view);

        // The first item sits flush; each later one is pushed down by spacing, so spacing 8 leaves
        // an 8 px gap between neighbours.
        if (position == 0) {
            outRect.top = 0;
        } else {
            outRect.top = spacing;
        }

        // The provider is queried for every item, so changed values show on the next layout pass.
        Integer firstSpacing = spacingProvider.getFirstSpacing();
        Integer lastSpacing = spacingProvider.getLastSpacing();
        Pair<Integer, Integer> horizontal = new Pair<>(
                firstSpacing != null ? firstSpacing : 0,
                lastSpacing != null ? lastSpacing : 0
        );

        // With spacing 8 and provider values 12 and null, item 3 gets top 8, left 12 and right 0;
        // reverse gives left 0 and right 12.
        outRect.left = reverse ? horizontal.getSecond() : horizontal.getFirst();
        outRect.right = reverse ? horizontal.getFirst() : horizontal.getSecond();
    }
}

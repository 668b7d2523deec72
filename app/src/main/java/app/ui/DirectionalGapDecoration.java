/*
 * Gives the first RecyclerView item firstSpacing on its leading side and every item but the last
 * gap on its trailing side, mirroring the sides for an RTL parent.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 方向间隔装饰器
 */
public final class DirectionalGapDecoration extends ItemSpacingDecoration5 {

    public final int firstSpacing;
    public final int gap;

    public DirectionalGapDecoration(int firstSpacing, int gap) {
        this.firstSpacing = firstSpacing;
        this.gap = gap;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();

        if (parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            // In RTL the trailing side is left; with gap 8 and three items, positions 0 and 1 get
            // left 8.
            if (position != itemCount - 1) rect.left = gap;
            if (position == 0) rect.right = firstSpacing;
        } else {
            if (position != itemCount - 1) rect.right = gap;
            if (position == 0) rect.left = firstSpacing;
        }
    }
}

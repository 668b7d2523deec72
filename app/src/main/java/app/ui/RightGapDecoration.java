/*
 * Adds spacing to the right of every item except the last, whatever the layout direction.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 右侧间隔项装饰器
 */
public final class RightGapDecoration extends ItemSpacingDecoration5 {

    public final int spacing;

    public RightGapDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Counts items from the adapter, not the state; with 3 items and spacing 10, positions 0
        // and 1 get right 10.
        int itemCount = adapter != null ? adapter.getItemCount() : 0;
        if (position != -1) {
            // 非最后一项添加右间距（最后一项不添加）
            if (position != itemCount - 1) {
                rect.right = this.spacing;
            }
        }
    }
}

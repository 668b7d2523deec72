/*
 * Offsets grid cells from a constructor spacing and span count. Top and bottom get half the
 * spacing, every column except the last gets the full spacing on the right, and cells in the final
 * row have their bottom replaced by DisplayUtils3.dpToPx(70f) cast to an int.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration2 extends ItemSpacingDecoration5 {

    public final int spacing;
    public final int spanCount;

    public GridSpacingDecoration2(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public final void getItemOffsets(Rect outRect,
                                   View view,
                                   RecyclerView parent,
                                   RecyclerView.State state) {
        // Integer division means an odd spacing of 5 gives 2 on top and bottom.
        outRect.bottom = outRect.top = spacing / 2;

        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        // 只在非最后一列添加右边距
        if (column < spanCount - 1) {
            outRect.right = spacing;
        } else {
            outRect.right = 0;
        }

        // 最后一行添加额外底部间距
        if (state.getItemCount() > 0 && spanCount > 0) {
            // Example: with 10 items and 3 spans, 10 % 3 = 1, so lastRowStart is 9 and only
            // position 9 counts as the last row. With 9 items the remainder is 0, so lastRowStart
            // is 6.
            int lastRowStart = state.getItemCount() - (state.getItemCount() % spanCount == 0 ? spanCount : state.getItemCount() % spanCount);
            if (position >= lastRowStart) {
                outRect.bottom = (int) DisplayUtils3.dpToPx(70f); // 为最后一行添加70dp底部间距
            }
        }
    }
}

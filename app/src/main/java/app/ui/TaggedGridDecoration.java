/*
 * Offsets the cells of a three-column grid from constructor gaps. A view whose R.id.k9p tag is
 * Boolean true gets only a top of -rowGap and keeps its other sides unchanged.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class TaggedGridDecoration extends ItemSpacingDecoration5 {

    public final int gap;
    public final int rowGap;
    public final int edgeGap;

    public TaggedGridDecoration(int gap, int rowGap, int edgeGap) {
        this.gap = gap;
        this.rowGap = rowGap;
        this.edgeGap = edgeGap;
    }

    @Override
    public final void getItemOffsets(Rect outRect,
                                   View view,
                                   RecyclerView parent,
                                   RecyclerView.State state) {
        Object tag = view.getTag(R.id.k9p);
        if (tag instanceof Boolean && ((Boolean) tag).booleanValue()) {
            outRect.top = -rowGap;
            return;
        }

        int position = parent.getChildAdapterPosition(view);
        int col = position % 3;  // 固定3列布局

        outRect.top = edgeGap;
        // Outer columns get edgeGap on their outer side and half the gap inside. For example, gap
        // 8 puts 4 on each side of a column boundary, which adds up to 8 between neighbours.
        outRect.left = (col == 0) ? edgeGap : gap / 2;
        outRect.right = (col == 2) ? edgeGap : gap / 2;
        outRect.bottom = rowGap;
    }
}

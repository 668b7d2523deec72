/*
 * Item decoration for a horizontal list that, after the base decoration fills outRect, replaces
 * its left and right offsets by position. The first item gets TAG_ROW_SPAN on its leading edge,
 * the last gets TAG_ITEM_SPACING on its trailing edge, and every other side gets
 * DISPLAY_LIMIT_FLAG, with the sides swapped in right-to-left layouts.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HorizontalSpacingDecoration4 extends ItemSpacingDecoration5 {
    public final RecyclerView recyclerView;

    public HorizontalSpacingDecoration4(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent,
            RecyclerState state) {
        super.getItemOffsets(outRect, view, parent, state);

        RecyclerView.ViewHolder vh = parent.findContainingViewHolder(view);
        // Views with no view holder keep whatever offsets the base decoration set.
        if (vh == null) {
            return;
        }
        int position = vh.getLayoutPosition();
        // A one-item list takes this branch, so its only item gets first-item offsets, not
        // last-item ones.
        if (position != RecyclerView.NO_POSITION && position == 0) {
            // 第一个item
            if (RtlUtils4.isRtl(recyclerView.getContext())) {
                outRect.right = PlaybookPolymerizationHolder.TAG_ROW_SPAN;
                outRect.left = PlaybookPolymerizationHolder.DISPLAY_LIMIT_FLAG;
            } else {
                outRect.left = PlaybookPolymerizationHolder.TAG_ROW_SPAN;
                outRect.right = PlaybookPolymerizationHolder.DISPLAY_LIMIT_FLAG;
            }
            return;
        }

        int lastItem = vh.getLayoutPosition();
        int itemCount = 0;
        RecyclerAdapter adapter = parent.getAdapter();
        if (adapter != null) {
            // With no adapter itemCount stays 0, so the last-item test compares with -1 and the
            // middle spacing applies.
            itemCount = adapter.getItemCount();
        }
        if (lastItem == itemCount - 1) {
            // 最后一个item
            if (RtlUtils4.isRtl(recyclerView.getContext())) {
                outRect.left = PlaybookPolymerizationHolder.TAG_ITEM_SPACING;
                outRect.right = PlaybookPolymerizationHolder.DISPLAY_LIMIT_FLAG;
            } else {
                outRect.left = PlaybookPolymerizationHolder.DISPLAY_LIMIT_FLAG;
                outRect.right = PlaybookPolymerizationHolder.TAG_ITEM_SPACING;
            }
            return;
        }

        // item间隔
        outRect.right = outRect.left = PlaybookPolymerizationHolder.DISPLAY_LIMIT_FLAG;
    }
}

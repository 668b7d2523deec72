/*
 * Spaces items by 8 dp in a single-column list or a two-column grid, as ListLayoutFlag decides on
 * each call. In list mode every item after the first gets top spacing. In grid mode items past the
 * first row get top spacing, and the gap between columns is split as half the spacing on each
 * column's inner side, mirrored for right-to-left layouts.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration14 extends ItemSpacingDecoration5 {
    public final int spacing = (int) DpConverter3.dpToPx(8);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        Context context = view.getContext();
        boolean isRtl = context != null ? RtlUtils4.isRtl(context) : false;

        if (ListLayoutFlag.isListLayout()) {
            int pos = parent.getChildAdapterPosition(view);
            if (pos > 0) {
                outRect.top = this.spacing;
            }
        } else {
            // Two-column grid: split the gap between neighbouring columns.
            int pos = parent.getChildAdapterPosition(view);
            if (pos > 1) {
                outRect.top = this.spacing;
            }
            // Position 3 gives column 1, which gets half the spacing on its left in LTR. A
            // position of -1 gives -1, so no side gap is set.
            int col = pos % 2;
            if (col == 0) {
                if (isRtl) {
                    outRect.left = this.spacing / 2;
                } else {
                    outRect.right = this.spacing / 2;
                }
            } else if (col == 1) {
                if (isRtl) {
                    outRect.right = this.spacing / 2;
                } else {
                    outRect.left = this.spacing / 2;
                }
            }
        }
    }
}

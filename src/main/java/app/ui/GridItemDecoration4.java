/*
 * Sets offsets for a two-column grid. The left column takes the provider's first spacing on its
 * outer side. The right column takes a fixed 4 dp gap on its inner side and the provider's last
 * spacing on its outer side. Every row after the first gets 4 dp on top, and reverse mirrors the
 * horizontal sides.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridItemDecoration4 extends ItemSpacingDecoration5 {
    public final boolean reverse;
    public final SpacingProvider spacingProvider;

    public GridItemDecoration4(SpacingProvider spacingProvider, boolean reverse) {
        this.reverse = reverse;
        this.spacingProvider = spacingProvider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        // The fixed gap is converted from 4 dp on each call.
        int spacing = (int) DensityUtils.dpToPx(4);
        int position = parent.getChildAdapterPosition(view);
        // Exactly two columns are assumed; position 5 lands in column 1, row 2.
        int column = position % 2;
        int row = position / 2;

        // Clears the reused Rect so values from an earlier item never carry over.
        outRect.set(0, 0, 0, 0);

        if (column == 1) {
            if (reverse) {
                outRect.right = spacing;
                Integer lastSpacing = spacingProvider.getLastSpacing();
                outRect.left = lastSpacing == null ? 0 : lastSpacing;
            } else {
                outRect.left = spacing;
                Integer lastSpacing = spacingProvider.getLastSpacing();
                outRect.right = lastSpacing == null ? 0 : lastSpacing;
            }
        } else {
            if (reverse) {
                Integer firstSpacing = spacingProvider.getFirstSpacing();
                outRect.right = firstSpacing == null ? 0 : firstSpacing;
            } else {
                Integer firstSpacing = spacingProvider.getFirstSpacing();
                outRect.left = firstSpacing == null ? 0 : firstSpacing;
            }
        }

        // Row 0 stays flush with the top; each later row gets the 4 dp gap above it.
        if (row > 0) {
            outRect.top = spacing;
        }
    }
}

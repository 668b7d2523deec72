/*
 * Spaces a four-column grid. The first row gets a top offset of 16 passed through
 * DpConverter2.dpToPx, and later rows get verticalSpacing. horizontalSpacing is split across each
 * row's columns so every gap between neighbours equals it, and left and right are swapped for
 * right-to-left layouts.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridDecoration extends ItemSpacingDecoration5 {
    public final int columnCount;
    public final int horizontalSpacing;
    public final int verticalSpacing;
    public final boolean isRtl;

    public GridDecoration(int horizontalSpacing, int verticalSpacing) {
        super();
        this.columnCount = 4;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        
        ServiceLocator15.INSTANCE.initialize();
        
        // Captured once, so a later change of layout direction is not seen by this instance.
        this.isRtl = ViewPaddingUtils.isRtl(AppContextProvider2.getContext());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerState state) {
        int position = recyclerView.getChildAdapterPosition(view);
        
        if (position < this.columnCount) {
            Integer topPadding = 16;
            outRect.top = DimensionUtils2.roundToInt(DpConverter2.dpToPx(topPadding.intValue()));
        } else {
            // Used as given, with no DpConverter2 scaling, unlike the first-row 16.
            outRect.top = this.verticalSpacing;
        }
        
        int columnPosition = position % this.columnCount;
        // With spacing 12, columns get left/right of 0/9, 3/6, 6/3 and 9/0: each neighbouring
        // right plus left is 12, and each item gives up 9 in total, so widths stay equal. Integer
        // division keeps the gaps exact; spacing 10 gives 0/8, 2/5, 5/3, 7/0.
        int leftOffset = (this.horizontalSpacing * columnPosition) / this.columnCount;
        int rightOffset = this.horizontalSpacing - (this.horizontalSpacing * (columnPosition + 1)) / this.columnCount;
        
        if (this.isRtl) {
            outRect.left = rightOffset;
            outRect.right = leftOffset;
        } else {
            outRect.left = leftOffset;
            outRect.right = rightOffset;
        }
    }
}

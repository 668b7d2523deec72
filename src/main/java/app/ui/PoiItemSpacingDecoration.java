/*
 * An item decoration that gives every RecyclerView item the same insets: the horizontal spacing on
 * the left and right, and the vertical spacing on the top and bottom.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PoiItemSpacingDecoration extends BaseItemDecoration {
    public final int horizontalSpacing;
    public final int verticalSpacing;

    public PoiItemSpacingDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState state) {
        // For example, (8, 4) gives left = right = 8 and top = bottom = 4 for each item, so
        // neighbouring items in a row end up 16 apart.
        int i = this.horizontalSpacing;
        rect.right = i;
        rect.left = i;
        int i2 = this.verticalSpacing;
        rect.bottom = i2;
        rect.top = i2;
    }
}

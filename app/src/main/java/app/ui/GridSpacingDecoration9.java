/*
 * Gives each grid item a leading offset that grows with its column, plus a fixed top offset; the
 * trailing side is untouched.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration9 extends ItemSpacingDecoration5 {

    public final int spanCount;
    public final int topSpacing;
    public final int spacing;

    public GridSpacingDecoration9(int spanCount, int topSpacing, int spacing) {
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int position = recyclerView.getChildAdapterPosition(view);
        // Column comes from position modulo spanCount; a spanCount of 0 throws
        // ArithmeticException.
        int column = position % spanCount;
        boolean isRtl = recyclerView.getLayoutDirection() == ViewCompat.LAYOUT_DIRECTION_RTL;
        if (isRtl) {
            // Integer division: spanCount 3 and spacing 10 give 0, 3 and 6 for columns 0, 1 and 2.
            rect.right = column * spacing / spanCount;
        } else {
            rect.left = column * spacing / spanCount;
        }
        rect.top = topSpacing;
    }
}

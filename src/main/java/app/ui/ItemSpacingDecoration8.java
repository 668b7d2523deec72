/*
 * Spaces a two-column grid. Odd spans get 4 dp on their left and even spans 4 dp on their right,
 * which leaves an 8 dp gap between columns, and every item gets 8 dp below.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemSpacingDecoration8 extends ItemDecorationBase {
    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerViewState state) {
        // The cast requires ItemLayoutParams on each item view; any other type throws
        // ClassCastException.
        int spanIndex = ((ItemLayoutParams) view.getLayoutParams()).spanIndex;
        boolean isOdd = spanIndex % 2 != 0;
        if (isOdd) {
            outRect.left = ColorFactory.dpToPx(4.0);
        } else {
            outRect.right = ColorFactory.dpToPx(4.0);
        }
        outRect.bottom = ColorFactory.dpToPx(8.0);
    }
}

/*
 * Tells whether a RecyclerView is scrolled to its very start. A vertical list is judged by the
 * first item's top edge, and a horizontal one by whether the first item is fully visible.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewScrollUtils {
    public static final boolean isAtStart(RecyclerView rv, boolean vertical) {
        boolean firstFullyVisible = false;
        boolean firstAtTop = false;

        RecyclerView.LayoutManager manager = rv != null ? rv.getLayoutManager() : null;
        LinearLayoutManager layoutManager = null;
        if (manager instanceof LinearLayoutManager)
            layoutManager = (LinearLayoutManager)manager;

        // A null view, or any layout manager other than LinearLayoutManager, gives false.
        if (layoutManager == null) {
            return false;
        } else if (vertical) {
            int showFirstItemPos = layoutManager.findFirstVisibleItemPosition();
            View firstView = layoutManager.findViewByPosition(showFirstItemPos);
            // Item 0 must be the first visible item and sit with its top exactly at 0; an empty
            // list gives position -1, no view, and false.
            if (firstView != null && firstView.getTop() == 0 && showFirstItemPos == 0) {
                firstAtTop = true;
            }
        } else {
            int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            // If item 0 is even partly scrolled off, the first fully visible position is 1 or
            // more, so this stays false.
            if (firstCompletelyVisibleItemPosition == 0) {
                firstFullyVisible = true;
            }
        }

        return firstAtTop || firstFullyVisible;
    }
}

/*
 * Draw listener that refreshes the inbox filter bar view holder on each draw pass of the view
 * tree.
 */
package app.ui;

import android.view.ViewTreeObserver;

public final class OnDrawRefreshListener implements ViewTreeObserver.OnDrawListener {

    public final InboxFilterBarVH viewHolder;

    public OnDrawRefreshListener(InboxFilterBarVH viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onDraw() {
        viewHolder.refresh();
    }
}

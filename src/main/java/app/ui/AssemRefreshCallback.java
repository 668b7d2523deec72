/*
 * Refresh listener bound to one ViewerWishesAssem; on refresh it asks the assem's view model for
 * new data, but only when the current user is the anchor.
 */
package app.ui;

import com.bytedance.android.livesdk.viewerwishes.common.ui.ViewerWishesAssem;

public final class AssemRefreshCallback implements RefreshListener {
    public final ViewerWishesAssem assem;

    public AssemRefreshCallback(ViewerWishesAssem viewerWishesAssem) {
        this.assem = viewerWishesAssem;
    }

    @Override
    public void onRefresh() {
        if (this.assem.isCurrentUserAnchor()) {
            this.assem.getViewModel().requestRefresh(1, 5, null);
        }
    }
}

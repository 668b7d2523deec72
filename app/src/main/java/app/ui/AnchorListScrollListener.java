/*
 * Forwards scroll events of a RecyclerView to the anchor list dialog given at construction. On
 * every scroll it calls the dialog's reportVisibleItems with the list's LinearLayoutManager and
 * the RecyclerView, once the tab, layout manager and adapter checks pass; dx and dy are not used.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2;

public final class AnchorListScrollListener extends RecyclerView.OnScrollListener {
    public final int tabIndex;
    public final MultiLiveAsAnchorListDialogV2 dialog;

    public AnchorListScrollListener(MultiLiveAsAnchorListDialogV2 multiLiveAsAnchorListDialogV2) {
        this.tabIndex = 0;
        this.dialog = multiLiveAsAnchorListDialogV2;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A tab index other than 0 only logs that index and reports nothing.
        if (this.tabIndex != 0) {
            Logger26.logInfo("MultiLiveAsAnchorListDialogV2", StringBuilderPool.release(StringBuilderPool.acquire().append("onScrolled return as tabIndex:").append(this.tabIndex)));
        } else if ((recyclerView.getLayoutManager() instanceof LinearLayoutManager) && (recyclerView.getAdapter() instanceof EmoteAdapter3)) {
            // The instanceof test just above ensures this cast cannot fail; a null layout manager
            // or adapter fails that test, so nothing is reported.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            this.dialog.reportVisibleItems(linearLayoutManager, recyclerView);
        }
    }
}

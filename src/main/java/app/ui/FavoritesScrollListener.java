/*
 * Scroll listener for the favorites list dialog that reports the currently visible items each time
 * the scroll state changes, using the layout manager it was built with; the new state value itself
 * is ignored.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.playbooklist.PlaybookFavoritesListDialog;

public final class FavoritesScrollListener extends ScrollListenerBase {
    public final LinearLayoutManager layoutManager;
    public final PlaybookFavoritesListDialog dialog;

    public FavoritesScrollListener(LinearLayoutManager linearLayoutManager, PlaybookFavoritesListDialog playbookFavoritesListDialog) {
        super();
        this.layoutManager = linearLayoutManager;
        this.dialog = playbookFavoritesListDialog;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        PlaybookFavoritesListDialog.reportVisibleItems(this.layoutManager, this.dialog);
    }
}

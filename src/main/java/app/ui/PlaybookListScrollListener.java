/*
 * Scroll listener for the playbook list dialog that reports visible items again on every scroll
 * state change, using the layout manager it was built with; the state argument is ignored.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.playbooklist.PlaybookListDialog;

public final class PlaybookListScrollListener extends ScrollListenerBase {
    public final LinearLayoutManager layoutManager;
    public final PlaybookListDialog dialog;

    public PlaybookListScrollListener(LinearLayoutManager linearLayoutManager, PlaybookListDialog playbookListDialog) {
        super();
        this.layoutManager = linearLayoutManager;
        this.dialog = playbookListDialog;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        PlaybookListDialog.reportVisibleItems(this.layoutManager, this.dialog);
    }
}

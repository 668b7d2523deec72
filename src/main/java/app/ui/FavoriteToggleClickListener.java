/*
 * Click listener for the title bar item shown when the playbook is a favorite: it asks the
 * dialog's detail view to switch to the opposite of the favorite flag in the detail captured when
 * the item was built.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorDetailDialog;

/**
 * 已收藏时的收藏按钮
 * 点击事件：切换收藏状态
 */
public final class FavoriteToggleClickListener implements View.OnClickListener {
    public final PlaybookDetail playbookDetail;
    public final PlaybookAnchorDetailDialog dialog;

    public FavoriteToggleClickListener(PlaybookAnchorDetailDialog dialog, PlaybookDetail playbookDetail) {
        this.dialog = dialog;
        this.playbookDetail = playbookDetail;
    }

    /**
     * The flag comes from the captured detail, not from the view model again, and its playbook
     * must be non-null, which the builder checks before creating this listener.
     */
    @Override
    public final void onClick(View view) {
        ((PlaybookDetailView) this.dialog.contentView.getValue()).onStateChanged(!this.playbookDetail.playbook.isMyFavorite);
    }
}

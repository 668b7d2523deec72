/*
 * Click listener that closes the favorites list dialog it was built with by calling dismiss. It
 * ignores which view was clicked, so one instance can serve any close control.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.playbooklist.PlaybookFavoritesListDialog;

public final class FavoritesCloseClickListener implements View.OnClickListener {
    public final PlaybookFavoritesListDialog dialog;

    public FavoritesCloseClickListener(PlaybookFavoritesListDialog playbookFavoritesListDialog) {
        this.dialog = playbookFavoritesListDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}

/*
 * Tapping anywhere on the favorites card selects its playbook through the callback with
 * shouldApply true, whatever state the action button is in.
 */
package app.ui;

import android.view.View;

import webcast.data.multi_guest_play.Playbook;

public final class PlaybookItemClickListener implements View.OnClickListener {
    public final PlaybookFavoritesViewHolder holder;
    public final Playbook playbook;

    @Override
    public final void onClick(View view) {
        this.holder.callback.setPlaybookSelected(this.playbook, true);
    }

    public PlaybookItemClickListener(PlaybookFavoritesViewHolder holder, Playbook playbook) {
        this.holder = holder;
        this.playbook = playbook;
    }
}

/*
 * Click listener that reports a true playbook action to the holder's action listener, and does
 * nothing when that listener is null.
 */
package app.ui;

import android.view.View;

import webcast.data.multi_guest_play.Playbook;

public final class PlaybookClickListener2 implements View.OnClickListener {
    public final PlaybookViewHolder4 viewHolder;
    public final Playbook playbook;
    public final PlaybookFavoriteItem item;

    public PlaybookClickListener2(PlaybookViewHolder4 playbookViewHolder4, Playbook playbook, PlaybookFavoriteItem playbookFavoriteItem) {
        this.viewHolder = playbookViewHolder4;
        this.playbook = playbook;
        this.item = playbookFavoriteItem;
    }

    @Override
    public final void onClick(View view) {
        PlaybookActionListener2 playbookActionListener2 = this.viewHolder.actionListener;
        if (playbookActionListener2 != null) {
            // The playbook comes from the constructor argument rather than item.playbook, while
            // the save info comes from the item; the listener is read at click time.
            playbookActionListener2.onPlaybookAction(this.playbook, true, this.item.saveInfo);
        }
    }
}

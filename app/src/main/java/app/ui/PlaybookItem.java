/*
 * Wraps one playbook as a list row, passing false, false and null.
 */
package app.ui;

import webcast.data.multi_guest_play.Playbook;

public final class PlaybookItem extends PlaybookFavoriteItem {
    public PlaybookItem(Playbook playbook) {
        super(playbook, false, false, null);
    }
}

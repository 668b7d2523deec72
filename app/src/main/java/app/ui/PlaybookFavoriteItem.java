/*
 * Immutable row for one playbook in the favorites lists, pairing it with whether the user created
 * it, whether it is the active playbook, and optional save info that exposure reporting sends when
 * non-null.
 */
package app.ui;

import webcast.data.multi_guest_play.Playbook;

public class PlaybookFavoriteItem implements PlaybookProvider {
    public final boolean isMyCreation;
    public final boolean isPlaying;
    public final Playbook playbook;
    public final PlaybookSaveInfo saveInfo;

    @Override // app.ui.PlaybookProvider
    public final Playbook getPlaybook() {
        return this.playbook;
    }

    public PlaybookFavoriteItem(Playbook playbook, boolean isMyCreation, boolean isPlaying, PlaybookSaveInfo saveInfo) {
        this.playbook = playbook;
        this.isMyCreation = isMyCreation;
        this.isPlaying = isPlaying;
        this.saveInfo = saveInfo;
    }
}

/*
 * Copies a Playbook's fields into a PlaybookSnapshot, placing the three caller flags at fixed
 * argument positions.
 */
package app.ui;

import webcast.data.multi_guest_play.Playbook;

public final class PlaybookStateMapper {
    public static final PlaybookSnapshot toSnapshot(Playbook playbook, boolean flag, boolean secondFlag, boolean thirdFlag) {
        int playbookType = playbook.playbookType;
        // Both derived booleans are false for playbookType 3 or 4 and true for any other type,
        // e.g. type 1 yields true, true.
        return new PlaybookSnapshot(playbook.playbookId, playbook.content, playbook.authorInfo, playbook.totalFavorites, playbook.totalUsage, playbook.updateTime, playbook.isUpdatedVersion, playbook.isMyFavorite, flag, playbook.playbookVisibility, secondFlag, playbook.isMyCreation, playbook.extraInfo(), (playbookType == 4 || playbookType == 3) ? false : true, (playbookType == 4 || playbookType == 3) ? false : true, thirdFlag);
    }
}

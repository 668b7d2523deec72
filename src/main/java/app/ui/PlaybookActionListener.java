/*
 * Host callbacks that tab fragments forward item actions to, passing the tab's adapter along with
 * the playbook.
 */
package app.ui;

import webcast.data.multi_guest_play.Playbook;

public interface PlaybookActionListener {
    long getPlaybookEndTime();

    long getTotalCount();

    void onFavorite(Playbook playbook, EmoteAdapter emoteAdapter, PlaybookCancelAction playbookCancelAction);

    void onRefresh();

    void onSourceChange(Playbook playbook, EmoteAdapter emoteAdapter, PlaybookSaveInfo playbookSaveInfo);
}

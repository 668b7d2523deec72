/*
 * Callback that receives each active playbook update together with its PlaybookHolder.
 */
package app.ui;

import webcast.data.multi_guest_play.ActivePlaybook;

public interface ActivePlaybookListener {
    public void onPlaybookUpdate(ActivePlaybook activePlaybook, PlaybookHolder playbookHolder);
}

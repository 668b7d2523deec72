/*
 * Listener for playbook actions and confirmations that also exposes the last action time and the
 * playbook start time.
 */
package app.ui;

import webcast.data.multi_guest_play.Playbook;

public interface PlaybookActionListener2 {
    long getLastActionTime();

    long getPlaybookStartTime();

    void onPlaybookAction(Playbook playbook, boolean z, PlaybookSaveInfo playbookSaveInfo);

    void onPlaybookConfirm(Playbook playbook, PlaybookCancelAction cancelAction);
}

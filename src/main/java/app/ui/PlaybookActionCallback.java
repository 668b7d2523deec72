/*
 * Contract the favorites holders use to read the current and selected playbook ids and to select
 * or confirm a playbook.
 */
package app.ui;

import webcast.data.multi_guest_play.Playbook;

public interface PlaybookActionCallback {
    void confirmPlaybook(Playbook playbook, PlaybookFavoriteResetAction resetCallback);
    long getCurrentId();
    long getSelectedId();
    void setPlaybookSelected(Playbook playbook, boolean shouldApply);
}

/*
 * Receives playbook messages in three cases: a playbook added, removed or updated.
 */
package app.ui;

import webcast.im.PlaybookMessage;

public interface PlaybookMessageListener2 {
    void onPlaybookAdded(PlaybookMessage message);

    void onPlaybookRemoved(PlaybookMessage message);

    void onPlaybookUpdated(PlaybookMessage message);
}

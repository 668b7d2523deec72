/*
 * Exposes a Playbook; buildUseMetric matches list items through it by playbook id.
 */
package app.ui;

import webcast.data.multi_guest_play.Playbook;

public interface PlaybookProvider {
   Playbook getPlaybook();
}

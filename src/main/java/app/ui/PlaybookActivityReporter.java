/*
 * Reports a playbook activity through the playbook service found on the data channel, tagged with
 * the ACTIVITY panel scene, the clue string and the given int.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import webcast.data.multi_guest_play.ActivePlaybook;

public final class PlaybookActivityReporter {

    public static final void reportActivity(DataChannel dataChannel, final int i, final String clue) {
        PlaybookAnchorServiceV2 service = PlaybookServiceLocator.getService(dataChannel);
        // With no service on the channel nothing is reported.
        if (service != null) {
            ActivePlaybook activePlaybook = service.getActivePlaybook();
            // With no active playbook, 0 is sent as the play id.
            service.reportPlaybookActivity(activePlaybook != null ? activePlaybook.playId : 0, clue, PanelScene.ACTIVITY, i);
        }
    }
}

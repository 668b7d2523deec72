/*
 * Dialog action that dismisses the dialog and, when the helper has a data channel, sends a
 * playbook-cancel notice for the stored playbook.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.PlaybookUtilKt;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import webcast.data.multi_guest_play.Playbook;

public final class PlaybookDismissAndUnpublishListener implements DialogAction4 {
    public final PlaybookOpenDetailHelper helper;
    public final Playbook playbook;

    @Override
    public final void onDismiss(LiveDialog liveDialog) {
        liveDialog.dismiss();
        // The channel comes from the helper; if it is null, no notice is sent, but the dialog is
        // still dismissed first.
        DataChannel dataChannel = this.helper.channel;
        if (dataChannel != null) {
            PlaybookUtilKt.notifyPlaybookCancel(dataChannel, this.playbook);
        }
    }

    public PlaybookDismissAndUnpublishListener(PlaybookOpenDetailHelper playbookOpenDetailHelper, Playbook playbook) {
        this.helper = playbookOpenDetailHelper;
        this.playbook = playbook;
    }
}

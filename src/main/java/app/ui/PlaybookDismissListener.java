/*
 * Dialog action that dismisses the dialog and, if a data channel was supplied, notifies it that
 * the stored playbook was cancelled.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.PlaybookUtilKt;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import webcast.data.multi_guest_play.Playbook;

public final class PlaybookDismissListener implements DialogAction4 {
    public final DataChannel channel;
    public final Playbook playbook;

    @Override
    public final void onDismiss(LiveDialog liveDialog) {
        // Dismissal happens first and unconditionally; a null channel only suppresses the cancel
        // notice.
        liveDialog.dismiss();
        DataChannel dataChannel = this.channel;
        if (dataChannel != null) {
            PlaybookUtilKt.notifyPlaybookCancel(dataChannel, this.playbook);
        }
    }

    public PlaybookDismissListener(DataChannel dataChannel, Playbook playbook) {
        this.channel = dataChannel;
        this.playbook = playbook;
    }
}

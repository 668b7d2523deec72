/*
 * Dialog action that dismisses the dialog and ends the current playbook task. A
 * PlaybookStartCallback2 continuation then starts the chosen playbook, and the channel is told of
 * the confirmation.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.PlaybookUtilKt;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.data.multi_guest_play.Playbook;

public final class PlaybookDismissAndStartListener implements DialogAction4 {
    public final Function0<Unit> callback;
    public final PlaybookOpenDetailHelper helper;
    public final Playbook playbook;
    public final OpenDetailParams params;

    @Override
    public final void onDismiss(LiveDialog liveDialog) {
        liveDialog.dismiss();
        // Mask 12 sets bits 4 and 8, so endCurTask runs with z2 true and null task options, and
        // needAddToFavorite is false.
        PlaybookOpenDetailHelper.endCurTask$default(this.helper, false, new PlaybookStartCallback2(this.helper, this.playbook, this.params, this.callback), null, 12);
        // The confirm notice is sent right after endCurTask is requested. It is skipped when the
        // helper has no channel.
        DataChannel dataChannel = this.helper.channel;
        if (dataChannel != null) {
            PlaybookUtilKt.notifyPlaybookConfirm(dataChannel, this.playbook);
        }
    }

    /**
     * The OpenPlaybookAction is stored as the Function0 that the start continuation receives.
     */
    public PlaybookDismissAndStartListener(PlaybookOpenDetailHelper playbookOpenDetailHelper, Playbook playbook, OpenDetailParams openDetailParams, OpenPlaybookAction openPlaybookAction) {
        this.helper = playbookOpenDetailHelper;
        this.playbook = playbook;
        this.params = openDetailParams;
        this.callback = openPlaybookAction;
    }
}

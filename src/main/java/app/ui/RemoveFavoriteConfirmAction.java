/*
 * Confirm handler for a remove prompt: it dismisses the dialog, puts true under ChannelFlagKey on
 * the helper's data channel, ends the current task with a true flag and a PlaybookTaskOptions that
 * shows a toast on the main thread, then publishes DID_REMOVE_PLAYBOOK_CONFIRM with the stored
 * playbook.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.model.PlaybookBizChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import webcast.data.multi_guest_play.Playbook;

public final class RemoveFavoriteConfirmAction implements DialogAction4 {
    public final PlaybookOpenDetailHelper helper;
    public final Function1<Boolean, Unit> callback;
    public final Playbook playbook;

    @Override
    public final void onAction(LiveDialog liveDialog) {
        liveDialog.dismiss();
        DataChannel dataChannel = this.helper.dataChannel;
        if (dataChannel != null) {
            // The flag is put before endCurTask runs, so anything that task end reaches through
            // the channel already sees it.
            dataChannel.put(ChannelFlagKey.class, Boolean.TRUE);
        }
        // Unlike the cancel path, a PlaybookTaskOptions is passed here, which leads to the toast
        // on the main thread.
        PlaybookOpenDetailHelper.endCurTask(this.helper, true, this.callback, new PlaybookTaskOptions(), 4);
        DataChannel dataChannel2 = this.helper.dataChannel;
        // The channel is read again; a null channel skips both the flag and the event, and a
        // missing PlaybookBizChannel function skips only the event.
        if (dataChannel2 != null) {
            Playbook playbook = this.playbook;
            Function2 function2 = (Function2) dataChannel2.get(PlaybookBizChannel.class);
            if (function2 != null) {
                function2.invoke(PlaybookBizEvent.DID_REMOVE_PLAYBOOK_CONFIRM, playbook);
            }
        }
    }

    public RemoveFavoriteConfirmAction(PlaybookOpenDetailHelper playbookOpenDetailHelper,
                                       RemoveConfirmCallback removeConfirmCallback, Playbook playbook) {
        this.helper = playbookOpenDetailHelper;
        this.callback = removeConfirmCallback;
        this.playbook = playbook;
    }
}

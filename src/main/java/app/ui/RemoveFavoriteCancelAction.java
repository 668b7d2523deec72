/*
 * Cancel handler for a remove prompt: it dismisses the dialog, ends the helper's current task with
 * a false flag when endTask is set, then publishes DID_REMOVE_PLAYBOOK_CANCEL with the stored
 * playbook through the function held under PlaybookBizChannel.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.model.PlaybookBizChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import webcast.data.multi_guest_play.Playbook;

public final class RemoveFavoriteCancelAction implements DialogAction4 {
    public final boolean endTask;
    public final PlaybookOpenDetailHelper helper;
    public final Function1<Boolean, Unit> callback;
    public final Playbook playbook;

    @Override
    public final void onAction(LiveDialog liveDialog) {
        liveDialog.dismiss();
        // The task is ended before the event is sent, so it ends even when no channel or listener
        // exists.
        if (this.endTask) {
            PlaybookOpenDetailHelper.endCurTask(this.helper, false, this.callback, null, 12);
        }
        DataChannel dataChannel = this.helper.dataChannel;
        // A null channel or a missing PlaybookBizChannel function skips only the event.
        if (dataChannel != null) {
            Playbook playbook = this.playbook;
            Function2 function2 = (Function2) dataChannel.get(PlaybookBizChannel.class);
            if (function2 != null) {
                function2.invoke(PlaybookBizEvent.DID_REMOVE_PLAYBOOK_CANCEL, playbook);
            }
        }
    }

    public RemoveFavoriteCancelAction(PlaybookOpenDetailHelper playbookOpenDetailHelper,
                                      RemoveConfirmCallback removeConfirmCallback, Playbook playbook) {
        // The only constructor sets endTask to true, so every instance built here ends the task.
        this.endTask = true;
        this.helper = playbookOpenDetailHelper;
        this.callback = removeConfirmCallback;
        this.playbook = playbook;
    }
}

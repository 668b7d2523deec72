/*
 * Confirm handler for a dialog: it dismisses the dialog, shows a toast, ends the helper's current
 * task with a true flag, then publishes DID_REMOVE_PLAYBOOK_CONFIRM with the stored playbook
 * through the function held under PlaybookBizChannel.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.model.PlaybookBizChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import webcast.data.multi_guest_play.Playbook;

public final class ModifySaveConfirmAction implements DialogAction4 {
    public final PlaybookOpenDetailHelper helper;
    /**
     * Receives a RemoveConfirmCallback in the constructor and keeps it as a Function1 of Boolean
     * to Unit for endCurTask.
     */
    public final Function1<Boolean, Unit> callback;
    public final Playbook playbook;

    @Override
    public final void onAction(LiveDialog liveDialog) {
        liveDialog.dismiss();
        ToastUtils.show(R.string.waq);
        // The task is ended before the event is sent, so it ends even when no channel or listener
        // exists.
        PlaybookOpenDetailHelper.endCurTask(this.helper, true, this.callback, null, 12);
        DataChannel dataChannel = this.helper.dataChannel;
        // A null channel or a missing PlaybookBizChannel function skips only the event; the toast
        // and task end have already happened.
        if (dataChannel != null) {
            Playbook playbook = this.playbook;
            Function2 function2 = (Function2) dataChannel.get(PlaybookBizChannel.class);
            if (function2 != null) {
                function2.invoke(PlaybookBizEvent.DID_REMOVE_PLAYBOOK_CONFIRM, playbook);
            }
        }
    }

    public ModifySaveConfirmAction(PlaybookOpenDetailHelper playbookOpenDetailHelper,
                                   RemoveConfirmCallback removeConfirmCallback, Playbook playbook) {
        this.helper = playbookOpenDetailHelper;
        this.callback = removeConfirmCallback;
        this.playbook = playbook;
    }
}

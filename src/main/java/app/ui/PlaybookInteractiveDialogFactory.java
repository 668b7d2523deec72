/*
 * Builds a PlaybookInteractivePolymerizationDialog for a tag id, wiring in the data channel, view
 * model and data-loaded callback. The open time is recorded in the reporter's shared lastOpenTime
 * before the dialog is created.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookInteractivePolymerizationDialog;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.jvm.functions.Function0;

public final class PlaybookInteractiveDialogFactory {
    public static PlaybookInteractivePolymerizationDialog createPolymerizationDialog(DataChannel dataChannel, PlaybookAnchorViewModel model, int tagId, Function0 onDataLoaded) {

        // Static epoch-millisecond field, so each newly built dialog overwrites the previous
        // value.
        PlaybookEventReporter2.lastOpenTime = System.currentTimeMillis();
        PlaybookInteractivePolymerizationDialog dialog = new PlaybookInteractivePolymerizationDialog();
        dialog.dataChannel = dataChannel;
        dialog.viewModel = model;
        Boolean disabledFlagValue = (Boolean) dataChannel.cd0(DisabledFlagKeyK.class);
        // An absent flag in the data channel is treated as false.
        dialog.disabledFlag = disabledFlagValue != null ? disabledFlagValue.booleanValue() : false;
        dialog.type = tagId;
        dialog.callback = onDataLoaded;

        return dialog;
    }
}

/*
 * Action-sheet entry that closes the sheet, reports the dismissal to DialogUtils4, and then asks
 * the toolbar behavior's DataChannel to open the moderators management dialog. It does this by
 * putting an OpenMultiGuestModeratorsManageDialogEvent whose payload is built from the linked
 * action-sheet source.
 */
package app.ui;

import com.bytedance.android.live.design.view.sheet.action.LiveActionSheetDialog;
import com.bytedance.android.live.liveinteract.linkroom.toolbarbehavior.ToolbarMultiGuestManageBehavior;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.OpenMultiGuestModeratorsManageDialogEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class ManageModeratorsSheetAction implements ActionSheetAction {
    public final ToolbarMultiGuestManageBehavior behavior;

    public ManageModeratorsSheetAction(ToolbarMultiGuestManageBehavior toolbarMultiGuestManageBehavior) {
        this.behavior = toolbarMultiGuestManageBehavior;
    }

    @Override
    public final void onSheetAction(LiveActionSheetDialog liveActionSheetDialog) {
        liveActionSheetDialog.dismiss();
        DialogUtils4.onDialogDismissed(liveActionSheetDialog);
        DataChannel dataChannel = this.behavior.dataChannel;
        // Without a channel the sheet still closes, but no dialog request is sent.
        if (dataChannel != null) {
            dataChannel.put(
                    OpenMultiGuestModeratorsManageDialogEvent.class,
                    new OpenModeratorsManageDialogInfo(
                            EmptyMaskAction.LINKED_POP_ACTION_SHEET_DIALOG, 0, 6
                    )
            );
        }
    }
}

/*
 * Sheet action that closes the dialog and posts the same open-live-setting event as the live
 * setting action, but with ConnectStatusInfo(false). It then tracks a live_status click.
 */
package app.ui;

import com.bytedance.android.live.design.view.sheet.action.LiveActionSheetDialog;
import com.bytedance.android.live.liveinteract.linkroom.toolbarbehavior.ToolbarMultiGuestManageBehavior;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestV3GuestOpenLiveSettingEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class LiveStatusSheetAction implements ActionSheetAction {

    public final ToolbarMultiGuestManageBehavior behavior;

    public LiveStatusSheetAction(ToolbarMultiGuestManageBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void execute(LiveActionSheetDialog liveActionSheetDialog) {
        liveActionSheetDialog.dismiss();
        DialogHelper.closeSheet(liveActionSheetDialog);
        DataChannel dataChannel = this.behavior.dataChannel;
        if (dataChannel != null) {
            // A missing channel skips only this post. The click below is tracked either way.
            dataChannel.putData(MultiGuestV3GuestOpenLiveSettingEvent.class, new ConnectStatusInfo(false));
        }
        MultiGuestInviteTracker.trackActionClick("live_status");
    }
}

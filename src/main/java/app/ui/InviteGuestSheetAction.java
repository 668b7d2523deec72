/*
 * Sheet action that closes the dialog, opens the guest invite panel through the invite ability
 * found on the behavior's data channel, and records an invite click. Each lookup step is
 * null-checked. A missing channel, container, ability or view model skips only the panel, and the
 * click is still tracked.
 */
package app.ui;

import com.bytedance.android.live.design.view.sheet.action.LiveActionSheetDialog;
import com.bytedance.android.live.liveinteract.linkroom.toolbarbehavior.ToolbarMultiGuestManageBehavior;
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.guestinvite.GuestInviteViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.guestinvite.IGuestInviteAbility;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class InviteGuestSheetAction implements ActionSheetAction {

    public final ToolbarMultiGuestManageBehavior behavior;

    public InviteGuestSheetAction(ToolbarMultiGuestManageBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void execute(LiveActionSheetDialog dialog) {
        // The sheet is closed before the invite panel is asked to show.
        dialog.dismiss();
        DialogHelper.closeSheet(dialog);
        DataChannel dataChannel = this.behavior.dataChannel;
        if (dataChannel != null) {
            // 执行邀请动作
            AbilityContainer container = (AbilityContainer) dataChannel.getData(ChannelAbilityKey.class);
            if (container != null) {
                IGuestInviteAbility ability = AbilityLocator.getAbility(container, IGuestInviteAbility.class, null);
                if (ability != null) {
                    GuestInviteViewModel viewModel = ability.getViewModel();
                    if (viewModel != null) {
                        // Passes null as the first argument and the fixed tag guest_manage_panel
                        // as the second.
                        viewModel.showInvitePanel(null, "guest_manage_panel");
                    }
                }
            }
        }
        MultiGuestInviteTracker.trackActionClick("invite");
    }
}

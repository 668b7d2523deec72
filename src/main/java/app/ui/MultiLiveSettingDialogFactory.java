/*
 * Builds a MultiLiveSettingDialog and fills its fields from a guide dialog and optional state
 * params. Each flag is read from params and falls back to false when params is null. If there is a
 * data channel, its AbilityHost is used to look up a shared-background ability. Anchor panel
 * settings come from MultiLiveSettingDialog.getAnchorPanelSettings and pass through
 * MultiLiveAnchorPanelSettings.copy.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.MultiLiveSettingDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.common.ISharedBgAbility;
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class MultiLiveSettingDialogFactory {
    public static MultiLiveSettingDialog createDialog(GuideDialog guideDialog, BaseStateParams params) {
        MultiLiveSettingDialog dialog = new MultiLiveSettingDialog();
        // The provider gets a reference to the dialog that owns it, so the two point at each
        // other.
        dialog.channelSettingsProvider = new ChannelSettingsProvider(dialog);
        dialog.guideDialog = guideDialog;
        DataChannel channel = params != null ? params.dataChannel : null;
        dialog.dataChannel = channel;
        dialog.autoApprovalEnabled = params != null ? params.isAutoApprovalEnabled : false;
        dialog.isReplayEnabled = params != null ? params.isReplayEnabled : false;
        dialog.hasPendingReplayRed = params != null ? params.hasPendingReplayRed : false;
        dialog.isReplayToGuestEnabled = params != null ? params.isReplayToGuestEnabled : false;
        dialog.viewerPermissionEnabled = params != null ? params.isViewerPermissionEnabled : false;
        dialog.isCohostInvitationEnabled = params != null ? params.isCohostInvitationEnabled : false;
        dialog.fixedMicEnabled = params != null ? params.isFixedMicEnabled : false;
        ISharedBgAbility ability = null;
        // The ability stays null when there is no channel, when no AbilityHost is stored under
        // AbilityHostKey, or when the locator returns null.
        if (channel != null) {
            AbilityHost abilityHost = (AbilityHost) channel.getData(AbilityHostKey.class);
            if (abilityHost != null) {
                ability = AbilityLocator.locate(abilityHost, ISharedBgAbility.class, null);
            }
        }
        dialog.sharedBgAbility = ability;
        MultiLiveAnchorPanelSettings settings = MultiLiveSettingDialog.getAnchorPanelSettings();
        // Null settings leave anchorPanelSettings null; the copy arguments are fixed.
        dialog.anchorPanelSettings = settings != null ? MultiLiveAnchorPanelSettings.copy(settings, 0, 0, 0, 1048575) : null;
        return dialog;
    }
}

/*
 * Popup callback for a group invite link tagged homepage_hot. On success it opens the group
 * invitation panel over the stored activity with out-of-app parameters and stores the sheet in
 * GroupInvitationImpl.sheetRef. It also attaches an InviteEventPostCallback for the same group id.
 * Failure does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.invitation.newdesign.fragment.GroupInvitationFragment;
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupInvitePopupResponse;

public final class HomepageHotInviteCallback implements GroupInvitePopupCallback {
    public final HostActivity activity;
    public final String groupId;
    public final String shareToken;
    public final String source;

    public HomepageHotInviteCallback(HostActivity hostActivity, String str, String str2, String str3) {
        this.source = str;
        this.shareToken = str2;
        this.groupId = str3;
        this.activity = hostActivity;
    }

    @Override
    public final void onFail() {
    }

    @Override
    public final void onSuccess(GroupInvitePopupResponse groupInvitePopupResponse) {
        String str;
        GroupInvitationImpl groupInvitationImpl = GroupInvitationImpl.INSTANCE;
        String token = this.shareToken;
        String str2 = this.source;
        // A null source becomes the literal empty_source, so the panel always receives a non-null
        // string.
        if (str2 == null) {
            str = "empty_source";
        } else {
            str = str2;
        }
        String id = this.groupId;
        GroupInvitationPanelLauncher groupInvitationPanelLauncher = GroupInvitationFragment.eventCenter;
        HostActivity activity = this.activity;
        groupInvitationPanelLauncher.getClass();
        // The second slot gets the source, not the group id as in the external link callback; the
        // group id goes in the slot after the boolean true.
        GroupInvitationImpl.sheetRef = GroupInvitationPanelLauncher.showGroupInvitationPanel(activity, new OutAppParams(token, str, "homepage_hot", "open_app_pop_up", GroupDisplayMetaMapper.toPanelViewData(groupInvitePopupResponse.popupMeta), new JoinGroupEnterChatParams(true, 0, "homepage_hot", "open_app_pop_up", 52), JoinGroupSource.JOIN_FYP_URL, new InviteEventInfo("share_group_via", "external_video_share", "share_link", 24), true, id, new InviteEventPostCallback(this.groupId)));
    }
}

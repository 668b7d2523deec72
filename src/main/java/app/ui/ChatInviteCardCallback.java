/*
 * Popup callback for an invite card tapped in a chat. On success it opens the group invitation
 * panel over the stored activity, using in-app parameters built from the stored group id, inviter
 * and invite event, and keeps the returned sheet in GroupInvitationImpl.sheetRef. Failure does
 * nothing.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.invitation.newdesign.fragment.GroupInvitationFragment;
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupInvitePopupResponse;

public final class ChatInviteCardCallback implements GroupInvitePopupCallback {
    public final Activity activity;
    public final String groupId;
    public final InviteEventInfo inviteEvent;
    public final long inviterId;
    public final String inviterName;

    /**
     * Failure is ignored: no panel opens and sheetRef keeps its earlier value.
     */
    @Override
    public final void onFail() {
    }

    @Override
    public final void onSuccess(GroupInvitePopupResponse groupInvitePopupResponse) {
        GroupInvitationImpl groupInvitationImpl = GroupInvitationImpl.INSTANCE;
        String id = this.groupId;
        long inviter = this.inviterId;
        String name = this.inviterName;
        GroupInvitationPanelLauncher groupInvitationPanelLauncher = GroupInvitationFragment.eventCenter;
        Activity activity = this.activity;
        // getClass() only forces a null check on the launcher, since the launch itself is a static
        // call.
        groupInvitationPanelLauncher.getClass();
        // Replaces any earlier sheet in GroupInvitationImpl.sheetRef. popupMeta is mapped to panel
        // view data, and the final InAppParams argument is null.
        GroupInvitationImpl.sheetRef = GroupInvitationPanelLauncher.showGroupInvitationPanel(activity, new InAppParams(id, "share_group_card", "chat", "invite_card", GroupDisplayMetaMapper.toPanelViewData(groupInvitePopupResponse.popupMeta), new JoinGroupEnterChatParams(true, 0, "chat", "invite_card", 52), JoinGroupSource.JOIN_CLICK_INVITE_CARD, this.inviteEvent, inviter, name, null));
    }

    /**
     * Argument order differs from field order: group id, invite event, inviter id, inviter name,
     * activity.
     */
    public ChatInviteCardCallback(String str, InviteEventInfo inviteEventInfo, long j, String str2, Activity activity) {
        this.groupId = str;
        this.inviteEvent = inviteEventInfo;
        this.inviterId = j;
        this.inviterName = str2;
        this.activity = activity;
    }
}

/*
 * Forwards player-list change events to the anchor-list dialog so it can refresh its user info.
 * The two lists from the event are passed through unchanged. The other lists come from the
 * dialog's current guest session, and each one is null when the dialog has no user manager or that
 * manager has no session.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;

import java.util.List;

public final class AnchorListRefreshCallback implements MicLinkPlayerApplyInfo {
    /**
     * Dialog whose session this callback reads and whose updateUserInfo it calls on every change.
     */
    public final MultiLiveAsAnchorListDialogV2 dialog;

    public AnchorListRefreshCallback(MultiLiveAsAnchorListDialogV2 multiLiveAsAnchorListDialogV2) {
        this.dialog = multiLiveAsAnchorListDialogV2;
    }

    @Override
    public final void onPlayerListChanged(List<? extends LinkPlayerInfo> list, List<? extends LinkPlayerInfo> list2) {
        MultiLiveAsAnchorListDialogV2 multiLiveAsAnchorListDialogV2 = this.dialog;
        // The manager and session are fetched again before each list is read, so each list comes
        // from whatever session the dialog returns at that moment. A null manager or session makes
        // only that list null and does not stop the update.
        AnchorUserManager manager = multiLiveAsAnchorListDialogV2.getAnchorUserManager();
        GuestSession session = manager != null ? manager.getSession() : null;
        List<GuestInteractiveManager> reservedUsers = session != null ? session.getReservedUsers() : null;
        AnchorUserManager manager2 = multiLiveAsAnchorListDialogV2.getAnchorUserManager();
        GuestSession session2 = manager2 != null ? manager2.getSession() : null;
        List<GuestInteractiveManager> onlineGuests = session2 != null ? session2.getOnlineGuests() : null;
        AnchorUserManager manager3 = multiLiveAsAnchorListDialogV2.getAnchorUserManager();
        GuestSession session3 = manager3 != null ? manager3.getSession() : null;
        List<LinkPlayerInfo2> linkedGuests = session3 != null ? session3.getLinkedGuests() : null;
        AnchorUserManager manager4 = multiLiveAsAnchorListDialogV2.getAnchorUserManager();
        GuestSession session4 = manager4 != null ? manager4.getSession() : null;
        List<LinkPlayerInfo2> hostedGuests = session4 != null ? session4.getHostedGuests() : null;
        AnchorUserManager manager5 = multiLiveAsAnchorListDialogV2.getAnchorUserManager();
        GuestSession session5 = manager5 != null ? manager5.getSession() : null;
        List<MixGroupsInfo> chatGroups = session5 != null ? session5.getChatGroups() : null;
        AnchorUserManager manager6 = multiLiveAsAnchorListDialogV2.getAnchorUserManager();
        GuestSession session6 = manager6 != null ? manager6.getSession() : null;
        List<GuestInteractiveManager> speakingGuests = session6 != null ? session6.getSpeakingGuests() : null;
        AnchorUserManager manager7 = multiLiveAsAnchorListDialogV2.getAnchorUserManager();
        GuestSession session7 = manager7 != null ? manager7.getSession() : null;
        // The first argument is false here, while the tab-switch handler passes the
        // refresh-optimize flag. The event's two lists fill the fourth and fifth positions, and
        // the eighth argument is passed as null.
        multiLiveAsAnchorListDialogV2.updateUserInfo(false, reservedUsers, onlineGuests, list, list2, linkedGuests, hostedGuests, null, chatGroups, speakingGuests, session7 != null ? session7.getMutedGuestList() : null);
    }
}

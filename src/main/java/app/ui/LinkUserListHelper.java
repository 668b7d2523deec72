/*
 * Builds the list of users currently on the link, choosing one of three sources from the
 * MultiGuestUtilKt flags. Without the anchor panel, game rooms read the LinkList from the listener
 * registered under the current room's id string and remove the current user from it. Other rooms
 * take online guests from the MULTI_GUEST_V3_GUEST_USER_MANAGER service. With the anchor panel,
 * each LinkPlayerInfo in the anchor manager's session is converted into a LinkListUser record. Any
 * null step in a lookup chain makes the method return null rather than an empty list.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LinkUserListHelper {
    public static List getLinkUserList() {
        if (!MultiGuestUtilKt.isAnchorPanelEnabled()) {
            List onlineGuests;
            if (MultiGuestUtilKt.isGameRoom()) {
                Room room = (Room) DataChannelGlobal.instance.get(RoomSetting.class);
                if (room == null) {
                    return null;
                }
                String idStr = room.getIdStr();
                if (idStr == null) {
                    return null;
                }
                LinkListenerCallback listener = LinkListenerRegistry.getListener(idStr);
                if (listener == null) {
                    return null;
                }
                RoomLinkStateSource roomStateSource = listener.getRoomLinkStateSource();
                if (roomStateSource == null) {
                    return null;
                }
                LinkList linkState = roomStateSource.getLinkState();
                if (linkState == null) {
                    return null;
                }
                onlineGuests = linkState.getUsers();
                if (onlineGuests == null) {
                    return null;
                }
                // Leave the current user out of the returned list
                long currentUserId = UserService.getInstance().user().getCurrentUserId();
                // Removing through the iterator edits the list while walking it without a
                // ConcurrentModificationException; the entries are taken out of the list returned
                // by getUsers.
                Iterator it = onlineGuests.iterator();
                while (it.hasNext()) {
                    User user = ((LinkListUser) it.next()).user;
                    // An entry whose user is null is kept, because it has no id that could match
                    // the current user.
                    if (user != null) {
                        if (user.getId() == currentUserId) {
                            it.remove();
                        }
                    }
                }
            } else {
                // In non-game rooms the guest manager's online guests are returned unchanged, and
                // the current user is not filtered out.
                GuestUserManager stateHolder = (GuestUserManager) LiveServiceLocator.instance.getInstance("MULTI_GUEST_V3_GUEST_USER_MANAGER");
                if (stateHolder == null) {
                    return null;
                }
                GuestList primaryState = stateHolder.getPrimaryState();
                if (primaryState == null) {
                    return null;
                }
                onlineGuests = primaryState.getOnlineGuests();
            }
            return onlineGuests;
        }
        LinkSessionProvider linkSessionProvider = (LinkSessionProvider) LiveServiceLocator.instance.getInstance("MULTI_GUEST_V3_ANCHOR_USER_MANAGER");
        if (linkSessionProvider != null) {
            GuestList session = linkSessionProvider.getSession();
            if (session != null) {
                List anchorGuests = session.getOnlineGuests();
                if (anchorGuests != null) {
                    // The starting capacity comes from CollectionUtils2.sizeOrDefault, called with
                    // 10 as its default argument.
                    ArrayList linkListUsers = new ArrayList(CollectionUtils2.sizeOrDefault(anchorGuests, 10));
                    // Each LinkPlayerInfo is copied field by field into a new LinkListUser: mUser
                    // becomes the user, mFanTicket the fan ticket, and mInteractIdStr the link mic
                    // id.
                    for (LinkPlayerInfo linkPlayerInfo : (List<LinkPlayerInfo>) anchorGuests) {
                        LinkListUser linkListUser = new LinkListUser();
                        linkListUser.user = linkPlayerInfo.mUser;
                        linkListUser.fanTicket = linkPlayerInfo.mFanTicket;
                        linkListUser.linkMicId = linkPlayerInfo.mInteractIdStr;
                        linkListUsers.add(linkListUser);
                    }
                    // The built list is copied into a second ArrayList before it is returned.
                    return new ArrayList(linkListUsers);
                }
            }
        }
        // Reached when the anchor manager, its session or the session's guest list is null.
        return null;
    }
}

/*
 * Reacts to link-list changes by asking the shared fan-ticket center to fetch the fan ticket of
 * each user in the list. The role read from the center's data channel decides which callback does
 * the work. The anchor acts only on lists that came from a fetch, and every other role acts only
 * on lists pushed by IM. A failed fetch is only logged.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multilive.model.MultiLiveGuestInfoList;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;
import com.bytedance.android.livesdk.model.message.LinkMessage;
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser;

import java.util.List;

public final class FanTicketListListener implements LinkChangeCallback {
    public final MultiGuestFanTicketInfoCenter center;

    public FanTicketListListener(MultiGuestFanTicketInfoCenter multiGuestFanTicketInfoCenter) {
        this.center = multiGuestFanTicketInfoCenter;
    }

    @Override
    public void onListChangeByFetch(LinkPlayerMap<LinkPlayerInfo, MultiLiveGuestInfoList> linkMap, int source) {
        MultiGuestUtilsKt.logDebug("MultiGuestFanTicketInfoCenter", "onListChangeByFetch source=" + source);
        // Only the anchor refreshes from fetched lists. Entries with no user are skipped, so no
        // fetch is made without an id.
        if (MultiGuestUtilsKt.getRole(this.center.dataChannel) == MultiGuestRole.ANCHOR) {
            List<LinkPlayerInfo> list = linkMap.getList();
            for (LinkPlayerInfo linkPlayerInfo : list) {
                User user = linkPlayerInfo.mUser;
                if (user != null) {
                    this.center.fetchFanTicket(user.getId());
                }
            }
        }
    }

    @Override
    public void onFetchFailed(Throwable th) {
        // Only the throwable's message is logged, and no retry is made here.
        MultiGuestUtilsKt.logInfo("MultiGuestFanTicketInfoCenter", "onFetchFailed t=" + th.getMessage());
    }

    @Override
    public void onListChangeByIM(LinkPlayerMap<LinkListUser, LinkMessage> linkMap, int source) {
        MultiGuestUtilsKt.logDebug("MultiGuestFanTicketInfoCenter", "onListChangeByIM source=" + source);
        // Any role other than ANCHOR takes this branch, including a role that getRole reports as
        // null. The anchor ignores lists that arrive by IM.
        if (MultiGuestUtilsKt.getRole(this.center.dataChannel) != MultiGuestRole.ANCHOR) {
            List<LinkListUser> list = linkMap.getList();
            for (LinkListUser linkListUser : list) {
                User user = linkListUser.user;
                if (user != null) {
                    this.center.fetchFanTicket(user.getId());
                }
            }
        }
    }
}

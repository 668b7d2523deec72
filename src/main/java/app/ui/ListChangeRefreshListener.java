/*
 * Refreshes the background drawable holder whenever the guest list or the link user list changes.
 * It ignores the list contents and the int argument. Errors are dropped without a refresh.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.MultiLiveGuestInfoList;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;
import com.bytedance.android.livesdk.model.message.LinkMessage;
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser;

public final class ListChangeRefreshListener implements LinkChangeCallback {
    public final BackgroundDrawableHolder controller;

    public ListChangeRefreshListener(BackgroundDrawableHolder controller) {
        this.controller = controller;
    }

    @Override
    public void onGuestListChanged(LinkPlayerMap<LinkPlayerInfo, MultiLiveGuestInfoList> linkPlayerMap, int i) {
        this.controller.refreshState();
    }

    @Override
    public void onLinkUserListChanged(LinkPlayerMap<LinkListUser, LinkMessage> linkPlayerMap, int i) {
        this.controller.refreshState();
    }

    @Override
    public void onError(Throwable th) {
    }
}

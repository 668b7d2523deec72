/*
 * Link change callback that asks its ExpandModeController to refresh selection whenever the link
 * list or the link players change. It ignores both the map and the int argument, and its error
 * handler does nothing.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.MultiLiveGuestInfoList;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;
import com.bytedance.android.livesdk.model.message.LinkMessage;
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser;

public final class LinkPlayerListener implements LinkChangeCallback {
    public final ExpandModeController owner;

    public LinkPlayerListener(ExpandModeController expandModeController) {
        owner = expandModeController;
    }

    @Override
    public final void onLinkListChanged(LinkPlayerMap<LinkListUser, LinkMessage> linkPlayerMap, int i) {
        owner.onSelectionChanged();
    }

    @Override
    public final void onLinkPlayerChanged(LinkPlayerMap<LinkPlayerInfo, MultiLiveGuestInfoList> linkPlayerMap, int i) {
        owner.onSelectionChanged();
    }

    @Override
    public final void onError(Throwable th) {
    }
}

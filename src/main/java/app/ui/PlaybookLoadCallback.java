/*
 * LinkChangeCallback that PlaybookListDelegate registers with its session provider while holders
 * are attached. It keeps a reference back to that delegate and receives list changes, guest-info
 * changes and errors.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.MultiLiveGuestInfoList;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;
import com.bytedance.android.livesdk.model.message.LinkMessage;
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser;

public final class PlaybookLoadCallback implements LinkChangeCallback {
    public final PlaybookListDelegate delegate;

    public PlaybookLoadCallback(PlaybookListDelegate playbookListDelegate) {
        this.delegate = playbookListDelegate;
    }

    @Override // app.ui.LinkChangeCallback
    public final void onError(Throwable th) {
    }

    @Override // app.ui.LinkChangeCallback
    public final void onGuestInfoChanged(LinkPlayerMap<LinkPlayerInfo, MultiLiveGuestInfoList> linkPlayerMap, int i) {
        // getClass here only dereferences the delegate; the delegate is the adapter that created
        // this callback.
        this.delegate.getClass();
    }

    @Override // app.ui.LinkChangeCallback
    public final void onListChanged(LinkPlayerMap<LinkListUser, LinkMessage> linkPlayerMap, int i) {
        this.delegate.getClass();
    }
}

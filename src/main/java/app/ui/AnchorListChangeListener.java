/*
 * Turns link list change callbacks into one request to hide the anchor's guidance for the users in
 * the changed list. Guest list changes and link user list changes each collect users from the
 * map's items and pass the list to hideGuidenceForUsers. The int argument is never read, and
 * errors are ignored.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multilive.model.MultiLiveGuestInfoList;
import com.bytedance.android.live.liveinteract.voicechat.main.common.assem.AnchorVoiceChatMaskAssem;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;
import com.bytedance.android.livesdk.model.message.LinkMessage;
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser;

import java.util.ArrayList;
import java.util.Iterator;

public final class AnchorListChangeListener implements LinkChangeCallback {
    public final AnchorVoiceChatMaskAssem assem;

    public AnchorListChangeListener(AnchorVoiceChatMaskAssem anchorVoiceChatMaskAssem) {
        this.assem = anchorVoiceChatMaskAssem;
    }

    @Override
    public void onGuestListChanged(LinkPlayerMap<LinkPlayerInfo, MultiLiveGuestInfoList> linkPlayerMap, int i) {
        ArrayList arrayList = new ArrayList();
        Iterator<LinkPlayerInfo> iterator = linkPlayerMap.getItems().iterator();
        while (iterator.hasNext()) {
            // Each player's mUser is added as is, with no null check.
            arrayList.add(iterator.next().mUser);
        }
        this.assem.hideGuidenceForUsers(arrayList);
    }

    @Override
    public void onLinkUserListChanged(LinkPlayerMap<LinkListUser, LinkMessage> linkPlayerMap, int i) {
        ArrayList arrayList = new ArrayList();
        Iterator<LinkListUser> iterator = linkPlayerMap.getItems().iterator();
        while (iterator.hasNext()) {
            User user = iterator.next().user;
            // Items without a user are skipped, so an empty or user-less map still produces a call
            // with an empty list.
            if (user != null) {
                arrayList.add(user);
            }
        }
        this.assem.hideGuidenceForUsers(arrayList);
    }

    /**
     * Errors produce no guidance change.
     */
    @Override
    public void onError(Throwable th) {
    }
}

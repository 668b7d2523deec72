/*
 * Callbacks for link-mic user and chat group changes; each receives the LinkPlayerOperations view
 * so handlers can query seat and list counts when the event arrives.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.ListByTypeResponse;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;

public interface LinkMicEventListener {
    void onUserUpdated(final LinkPlayerInfo linkPlayerInfo, final LinkPlayerOperations linkPlayerOperations, final boolean b, final boolean b2);

    void onUserChanged(final LinkPlayerInfo linkPlayerInfo, final LinkPlayerOperations linkPlayerOperations, final String s, final String s2);

    void onChatGroupUpdated(final ListByTypeResponse.ChatGroupInfo chatGroupInfo, final LinkPlayerOperations linkPlayerOperations, final boolean b);
}

/*
 * Reacts only to chat-room events whose eventType is 2. For those it looks up the chat-room open
 * service and registers this same listener with it. A null lookup result skips the registration,
 * and all other event types do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.service.chatroom.IIMChatRoomOpenService;

public final class ChatRoomOpenListener implements ChatRoomEventListener {
    @Override
    public void onEvent(IMChatRoomEvent iMChatRoomEvent) {
        if (iMChatRoomEvent.eventType == 2) {
            FanGroupJoinManager.instance.getClass();
            
            IIMChatRoomOpenService imRoomService = PluggableExtentionKt.pluggableSpiForReal(IIMChatRoomOpenService.class);
            
            if (imRoomService != null) {
                imRoomService.register(this);
            }
        }
    }
}

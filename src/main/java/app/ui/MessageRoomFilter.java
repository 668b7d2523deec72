/*
 * Message interceptor bound to one room id, where returning true skips the message. Intro messages
 * that have base data are moved into this room and passed. Marquee, global gift, privilege advance
 * and privilege dynamic effect messages always pass, and so does every message while the
 * ignore-room-check setting is on. Any other message whose base data names a different room is
 * skipped and marked in MessageMonitor; messages without base data pass.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.publicscreen.LiveMtIgnoreRoomCheckSetting;
import com.bytedance.android.livesdk.model.message.GiftGlobalMessage;
import com.bytedance.android.livesdk.model.message.LiveIntroMessage;
import com.bytedance.android.livesdk.model.message.MarqueeAnnouncementMessage;
import com.bytedance.android.livesdk.model.message.PrivilegeAdvanceMessage;
import com.bytedance.android.livesdk.model.message.PrivilegeDynamicEffectMessage;
import com.bytedance.android.livesdkapi.message.BaseMessage;
import com.bytedance.android.livesdkapi.message.CommonMessageData;
import com.ss.ugc.live.sdk.message.MessageMonitor;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IInterceptor;

public final class MessageRoomFilter implements IInterceptor {
    public final long roomId;

    @Override
    public final boolean onMessage(IMessage message) {
        // The cast assumes every message reaching here is a LiveRoomMessage; any other type throws
        // ClassCastException.
        BaseMessage roomMessage = (LiveRoomMessage) message;
        boolean skip = false;
        // intro messages are adopted into the current room instead of being filtered
        if (roomMessage instanceof LiveIntroMessage && roomMessage.baseMessage != null) {
            // Changes the message itself, so later handlers see the current room id.
            roomMessage.baseMessage.roomId = this.roomId;
            return false;
        }
        if (!(roomMessage instanceof MarqueeAnnouncementMessage) && !(roomMessage instanceof GiftGlobalMessage) && !(roomMessage instanceof PrivilegeAdvanceMessage) && !(roomMessage instanceof PrivilegeDynamicEffectMessage) && !LiveMtIgnoreRoomCheckSetting.INSTANCE.getValue()) {
            CommonMessageData baseMessage = roomMessage.baseMessage;
            // Example: with roomId 5, a chat-style message stamped with room 9 is skipped, and one
            // stamped with 5 passes.
            if (baseMessage != null && baseMessage.roomId != this.roomId) {
                skip = true;
                MessageMonitor.markDispatchStatus(message, MessageMonitor.DispatchStatus.SKIPPING_NOT_CURRENT_ROOM);
            }
        }
        return skip;
    }

    public MessageRoomFilter(long roomId) {
        this.roomId = roomId;
    }
}

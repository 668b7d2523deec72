/*
 * Receives IM messages as a synchronous listener under a fixed business tag and dispatches two
 * kinds of message to the binder's handler. Countdown-for-all messages are logged and routed by
 * message type to start, end, update or restore callbacks, each carrying the play content;
 * link-mic fan ticket messages pass on their room notice. Other message classes, unknown types and
 * messages without content are dropped without any callback.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.FanTicketRoomNoticeContent;
import com.bytedance.android.livesdk.model.message.LinkMicFanTicketMethod;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

import webcast.data.multi_guest_play.CountdownForAllContent;
import webcast.im.CountdownForAllMessage;

/**
 * Listens for countdown-for-all messages and link-mic fan ticket messages
 * and forwards them to the message channel's handler.
 */
public final class CountdownMessageListener implements OnIMMessageListener {
    public final CountdownMessageBinder channel;

    public CountdownMessageListener(CountdownMessageBinder channel) {
        this.channel = channel;
    }

    @Override
    public final IMListenerType messageListenerType() {
        // Registers as a synchronous listener type with the message SDK.
        return IMListenerType.SYNC;
    }

    @Override
    public final String messageListenerBizTag() {
        return "count-down-for-all-message-channel";
    }

    @Override
    public final void onMessage(IMessage iMessage) {
        if (iMessage == null) {
            return;
        }
        if (iMessage instanceof CountdownForAllMessage) {
            CountdownMessageBinder channel = this.channel;
            CountdownForAllMessage msg = (CountdownForAllMessage) iMessage;
            // getClass forces a NullPointerException here if the listener was built with a null
            // binder.
            channel.getClass();
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("handleCountDownForAllIM messageId=");
            sb.append(msg.getMessageId());
            sb.append(" messageType=");
            sb.append(msg.messageType);
            LiveLogger.debug("CountDownForAllV2MessageChannel", StringBuilderUtils.build(sb));
            int messageType = msg.messageType;
            // Type 0 is treated as an error and logged, and types 1 to 4 map to onStart, onEnd,
            // onUpdate and onRestore; any other value returns silently.
            if (messageType == 0) {
                LiveLogger.error("CountDownForAllV2MessageChannel", "error msg type");
                return;
            }
            // Each handled type needs non-null playContent, and a message without it is dropped
            // after the debug log.
            if (messageType == 1) {
                CountdownForAllContent playContent = msg.playContent;
                if (playContent != null) {
                    channel.handler.onStart(playContent);
                    return;
                }
                return;
            }
            if (messageType == 2) {
                CountdownForAllContent playContent2 = msg.playContent;
                if (playContent2 != null) {
                    // Only the end callback also receives the play end reason.
                    channel.handler.onEnd(msg.playEndReason, playContent2);
                    return;
                }
                return;
            }
            if (messageType == 3) {
                CountdownForAllContent playContent3 = msg.playContent;
                if (playContent3 != null) {
                    channel.handler.onUpdate(playContent3);
                    return;
                }
                return;
            }
            if (messageType == 4) {
                CountdownForAllContent playContent4 = msg.playContent;
                if (playContent4 != null) {
                    channel.handler.onRestore(playContent4);
                    return;
                }
                return;
            }
            return;
        }
        if (iMessage instanceof LinkMicFanTicketMethod) {
            CountdownMessageBinder channel2 = this.channel;
            LinkMicFanTicketMethod fanTicketMethod = (LinkMicFanTicketMethod) iMessage;
            channel2.getClass();
            FanTicketRoomNoticeContent fanTicketRoomNoticeContent = fanTicketMethod.fanTicketRoomNotice;
            // Forwarded only when the notice exists and its playScene equals 1; other scenes are
            // ignored.
            if (fanTicketRoomNoticeContent != null && fanTicketRoomNoticeContent.playScene == 1) {
                channel2.handler.onFanTicketNotice(fanTicketRoomNoticeContent);
            }
        }
    }
}

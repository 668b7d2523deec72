/*
 * Routes incoming messages for GuestShowdownMessageChannel to its callback, running synchronously
 * per messageListenerType. Guest showdown messages are logged with id and type, then dispatched by
 * messageType to the matching lifecycle callback, each receiving the message's play content.
 * Link-mic fan ticket messages are forwarded only when their room notice belongs to play scene 12.
 * Other message classes are ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.FanTicketRoomNoticeContent;
import com.bytedance.android.livesdk.model.message.LinkMicFanTicketMethod;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

import webcast.data.multi_guest_play.GuestShowdownContent;
import webcast.im.GuestShowdownMessage;

public final class GuestShowdownMessageListener implements OnIMMessageListener {
    public final GuestShowdownMessageChannel owner;

    public GuestShowdownMessageListener(GuestShowdownMessageChannel guestShowdownMessageChannel) {
        this.owner = guestShowdownMessageChannel;
    }

    @Override
    public final String messageListenerBizTag() {
        return "guest-showdown-message-channel";
    }

    @Override
    public final IMListenerType messageListenerType() {
        return IMListenerType.SYNC;
    }

    @Override
    public final void onMessage(IMessage iMessage) {
        // A null message is dropped before any type check.
        if (iMessage == null) {
            return;
        }
        if (iMessage instanceof GuestShowdownMessage) {
            GuestShowdownMessageChannel guestShowdownMessageChannel = owner;
            GuestShowdownMessage message = (GuestShowdownMessage) iMessage;
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("handleGuestShowdownMessageIM messageId=");
            newBuilder.append(message.getMessageId());
            newBuilder.append(" messageType=");
            newBuilder.append(message.messageType);
            Logger26.info("GuestShowdownMessageChannel", StringBuilderUtils.build(newBuilder));
            // Types 1 to 7 map one-to-one to countdown, started, calculating, ended, start again,
            // resumed and closed.
            switch (message.messageType) {
                case 0:
                    // Type 0 is logged as an error and not dispatched.
                    Logger26.error("GuestShowdownMessageChannel", "error msg type: 0");
                    return;
                case 1:
                    guestShowdownMessageChannel.callback.onPlayCountdown(message.playContent);
                    return;
                case 2:
                    guestShowdownMessageChannel.callback.onPlayStarted(message.playContent);
                    return;
                case 3: {
                    GuestShowdownContent playContent = message.playContent;
                    // Only the calculating callback also gets a reason code, taken from
                    // toCalculatingReason.
                    guestShowdownMessageChannel.callback.onCalculating(message.toCalculatingReason, playContent);
                    return;
                }
                case 4:
                    guestShowdownMessageChannel.callback.onPlayEnded(message.playContent);
                    return;
                case 5:
                    guestShowdownMessageChannel.callback.onPlayStartAgain(message.playContent);
                    return;
                case 6:
                    guestShowdownMessageChannel.callback.onPlayResumed(message.playContent);
                    return;
                case 7:
                    // Closing passes the close reason and the config change along with the
                    // content.
                    guestShowdownMessageChannel.callback.onPlayClosed(message.playContent, message.playClosedReason, message.guestShowdownConfigChange);
                    return;
                // Types above 7 or below 0 are neither logged as errors nor dispatched.
                default:
                    break;
            }
        } else if (iMessage instanceof LinkMicFanTicketMethod) {
            LinkMicFanTicketMethod message = (LinkMicFanTicketMethod) iMessage;
            FanTicketRoomNoticeContent fanTicketRoomNotice = message.fanTicketRoomNotice;
            // Notices without a room notice or from any other play scene are dropped.
            if (fanTicketRoomNotice != null && fanTicketRoomNotice.playScene == 12) {
                this.owner.callback.onFanTicketNotice(fanTicketRoomNotice);
            }
        }
    }
}

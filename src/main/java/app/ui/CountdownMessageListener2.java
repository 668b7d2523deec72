/*
 * Receives IM messages for a BaseCountdownChannel and splits them by class. Countdown messages go
 * straight to the channel's handleCountdownMessage, while link-mic fan-ticket messages are
 * unpacked here. For each user ticket that carries countdown info, it asks the channel's callback
 * for a token. When a token comes back, it builds CountDownFanTicketData, logs it and passes it to
 * onFanTicketMessage. The listener reports itself as synchronous under a fixed business tag.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.FanTicketRoomNoticeContent;
import com.bytedance.android.livesdk.model.message.LinkMicFanTicketMethod;
import com.bytedance.android.livesdk.model.message.UserCountdownInfo;
import com.bytedance.android.livesdk.model.message.UserFanTicket;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

import java.util.List;

import webcast.im.CountdownMessage;

public final class CountdownMessageListener2 implements OnIMMessageListener {
    public final BaseCountdownChannel channel;

    public CountdownMessageListener2(BaseCountdownChannel baseCountdownChannel) {
        this.channel = baseCountdownChannel;
    }

    @Override
    public final void onMessage(IMessage iMessage) {
        if (iMessage == null) {
            return;
        }
        // Messages of any other class match neither branch and are ignored.
        if (iMessage instanceof CountdownMessage) {
            this.channel.handleCountdownMessage((CountdownMessage) iMessage);
        } else if (iMessage instanceof LinkMicFanTicketMethod) {
            BaseCountdownChannel channel = this.channel;
            LinkMicFanTicketMethod fanTicketMethod = (LinkMicFanTicketMethod) iMessage;
            FanTicketRoomNoticeContent fanTicketRoomNotice = fanTicketMethod.fanTicketRoomNotice;
            // A null notice, ticket list or countdown info skips that level without error, and an
            // empty ticket list sends nothing.
            if (fanTicketRoomNotice != null) {
                List<UserFanTicket> userFanTicket = fanTicketRoomNotice.userFanTicket;
                if (userFanTicket != null) {
                    for (UserFanTicket ticket : userFanTicket) {
                        UserCountdownInfo countdownInfo = ticket.countdownInfo;
                        if (countdownInfo != null) {
                            // The callback is read from the channel for every ticket. If it was
                            // released between tickets, the loop ends at the next ticket that has
                            // countdown info.
                            CountdownCallback5 countDownCallback = channel.callback;
                            if (countDownCallback != null) {
                                String countdownToken = countDownCallback.getCountdownToken(ticket.userId, countdownInfo.countdownId);
                                // A null token skips this ticket and moves on to the next one.
                                // A missing callback returns at once.
                                if (countdownToken != null) {
                                    // Fields are copied in this order: user id, countdown id,
                                    // target score, current score, completion percent, then the
                                    // token.
                                    CountDownFanTicketData countDownFanTicketData = new CountDownFanTicketData(ticket.userId, countdownInfo.countdownId, countdownInfo.targetScore, countdownInfo.score, countdownInfo.completionProgressPercent, countdownToken);
                                    PlayLogger.log("BaseMessageChannel", StringBuilderUtils.build(
                                            StringBuilderUtils.newBuilder()
                                                    .append("handleFanTicketMessage = ").append(countDownFanTicketData)
                                    ), null, null);
                                    // The callback is read again because the token lookup and
                                    // logging ran in between. If it is now null, the data is
                                    // logged but not delivered.
                                    CountdownCallback5 latestCallback = channel.callback;
                                    if (latestCallback != null) {
                                        latestCallback.onFanTicketMessage(countDownFanTicketData);
                                    }
                                } else {
                                    continue;
                                }
                            } else {
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final String messageListenerBizTag() {
        // Fixed tag this listener reports to the message manager.
        return "count-down-message-channel";
    }

    @Override
    public final IMListenerType messageListenerType() {
        return IMListenerType.SYNC;
    }
}

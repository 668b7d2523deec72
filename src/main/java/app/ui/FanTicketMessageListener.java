/*
 * Listens as a SYNC listener under the count-down-for-all-message-channel tag and forwards
 * fan-ticket counts for the widget's user to its ticketSubject. Only LinkMicFanTicketMethod and
 * LinkMicMessage are handled. With GameLinkSwitch enabled, counts come from the room-notice
 * entries matching the user; with it disabled, they come from a type-8 LinkMicMessage addressed to
 * that user. The user is read from the widget's mask callbacks on each message, so a change of
 * user takes effect at once.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.gamelink.widget.GameLinkMicMaskGuestItemWidget;
import com.bytedance.android.livesdk.model.message.FanTicketRoomNoticeContent;
import com.bytedance.android.livesdk.model.message.LinkMicFanTicketMethod;
import com.bytedance.android.livesdk.model.message.LinkMicMessage;
import com.bytedance.android.livesdk.model.message.UserFanTicket;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

public final class FanTicketMessageListener implements OnIMMessageListener {
    public final GameLinkMicMaskGuestItemWidget widget;

    public FanTicketMessageListener(GameLinkMicMaskGuestItemWidget gameLinkMicMaskGuestItemWidget) {
        this.widget = gameLinkMicMaskGuestItemWidget;
    }

    @Override
    public final String messageListenerBizTag() {
        return "count-down-for-all-message-channel";
    }

    @Override
    public final IMListenerType messageListenerType() {
        return IMListenerType.SYNC;
    }

    @Override
    public final void onMessage(IMessage iMessage) {
        // Null messages are ignored.
        if (iMessage == null) {
            return;
        }
        if (iMessage instanceof LinkMicFanTicketMethod || (iMessage instanceof LinkMicMessage)) {
            GameLinkMicMaskGuestItemWidget gameLinkMicMaskGuestItemWidget = this.widget;
            // Logs the concrete message class name for each handled message, before the switch is
            // checked.
            Logger26.info("test_lzk_gamelink_gift", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("message is ").append(iMessage.getClass().getSimpleName())));
            if (GameLinkSwitch.isEnabled()) {
                // With the switch enabled, a LinkMicMessage fails this check and is dropped.
                if (iMessage instanceof LinkMicFanTicketMethod) {
                    FanTicketRoomNoticeContent fanTicketRoomNoticeContent = ((LinkMicFanTicketMethod) iMessage).fanTicketRoomNotice;
                    if (fanTicketRoomNoticeContent != null && fanTicketRoomNoticeContent.userFanTicket != null) {
                        // Each notice entry whose user id matches emits its own count, so
                        // duplicate entries for one user emit more than once.
                        for (UserFanTicket userFanTicket : fanTicketRoomNoticeContent.userFanTicket) {
                            // A null current user matches no entry, so nothing is emitted.
                            User user = gameLinkMicMaskGuestItemWidget.maskCallbacks.createdSource.mUser;
                            if (user != null && userFanTicket.userId == user.getId()) {
                                gameLinkMicMaskGuestItemWidget.maskCallbacks.ticketSubject.onNext(Long.valueOf(userFanTicket.fanTicket));
                            }
                        }
                    }
                }
            } else if (iMessage instanceof LinkMicMessage) {
                User user2 = gameLinkMicMaskGuestItemWidget.maskCallbacks.createdSource.mUser;
                // Messages for other users, or arriving while no user is set, end here.
                if (user2 == null || user2.getId() != ((LinkMicMessage) iMessage).userId) {
                    return;
                }
                // Only messages with mType 8 forward their fanTicket, e.g. a fanTicket of 120
                // emits 120L.
                if (((LinkMicMessage) iMessage).mType == 8) {
                    gameLinkMicMaskGuestItemWidget.maskCallbacks.ticketSubject.onNext(Long.valueOf(((LinkMicMessage) iMessage).fanTicket));
                }
            }
        }
    }
}

/*
 * Converts guest-invite and invite-guide messages into info objects for the owning channel's
 * single callback, logging each message before delivery. Null and any other message type are
 * dropped.
 */
package app.ui;

import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

import webcast.im.GuestInviteGuideMessage;
import webcast.im.GuestInviteMessage;

public final class GuestInviteMessageListener implements OnIMMessageListener {
    public final GuestInviteChannel guestInviteChannel;

    public GuestInviteMessageListener(GuestInviteChannel guestInviteChannel) {
        super();
        this.guestInviteChannel = guestInviteChannel;
    }

    @Override
    public IMListenerType messageListenerType() {
        return IMListenerType.SYNC;
    }

    @Override
    public String messageListenerBizTag() {
        return "guest-invite-message-channel";
    }

    @Override
    public void onMessage(IMessage iMessage) {
        if (iMessage == null) {
            return;
        }
        if (iMessage instanceof GuestInviteMessage) {
            // The callback is read from the channel on each message, so the channel must hold a
            // non-null listener before messages arrive.
            GuestInviteChannel channel = this.guestInviteChannel;
            GuestInviteMessage inviteMessage = (GuestInviteMessage) iMessage;
            Logger.info("GuestInviteMessageChannel", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("handleGuestInviteMessage = ").append(inviteMessage)));
            // The inviter id is boxed to Long, and the flag is passed as true for every invite
            // handled here.
            channel.listener.onGuestInvite(new GuestInviteInfo(Long.valueOf(inviteMessage.inviterUserId), inviteMessage.inviterNickname, inviteMessage.inviterAvatar, true));
        } else if (iMessage instanceof GuestInviteGuideMessage) {
            GuestInviteChannel channel = this.guestInviteChannel;
            GuestInviteGuideMessage guideMessage = (GuestInviteGuideMessage) iMessage;
            Logger.info("GuestInviteMessageChannel", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("handleGuestInviteGuideMessage = ").append(guideMessage)));
            // Worked case: a display type of 0 or below gives a timestamp of 0L, while 1 takes
            // System.currentTimeMillis() at handling time, so the time reflects when this listener
            // ran, not when the message was sent.
            int displayType = guideMessage.guestInviteDisplayType;
            // Only a displayed guide carries the time it was received
            channel.listener.onGuestInviteGuide(new GuestInviteGuideInfo(guideMessage.inviteeAvatar, displayType, guideMessage.guestInviteClickAction, guideMessage.inviteUser, displayType > 0 ? System.currentTimeMillis() : 0L, guideMessage.triggerType));
        }
    }
}

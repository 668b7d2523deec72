/*
 * Decides which chat messages are dropped in an anchor's view. Only messages from a user other
 * than the current one, or with no user, are considered. The first such message sets the send flag
 * and calls the data channel's cd0 with ChannelMessageEvent. After that, only messages whose id is
 * zero are filtered. A non-anchor context or the current user's own messages always pass.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.ChatMessage;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class ChatMessageFilter implements MessageFilter3 {
    /**
     * 0 until the first qualifying message, then 1 for the life of this filter, since nothing here
     * resets it.
     */
    public int send;

    @Override
    public boolean isZeroId(BaseMessage2 msg) {
        return 0L == msg.getMessageId();
    }

    @Override
    public boolean shouldFilter(MessageContext3 context, BaseMessage2 msg) {
        ChatMessage chatMessage = (ChatMessage) msg;
        if (context.isAnchor) {
            User userInfo = chatMessage.userInfo;
            // Only messages from users other than the current one are considered
            if (userInfo == null || context.getCurrentUserId() != userInfo.getId()) {
                if (send == 0) {
                    send = 1;
                    DataChannel dataChannel = context.dataChannel;
                    // With no data channel the flag is still set and the first message falls
                    // through and is kept.
                    if (dataChannel != null) {
                        dataChannel.cd0(ChannelMessageEvent.class);
                        return false;
                    }
                } else if (0L == chatMessage.getMessageId()) {
                    return true;
                }
            }
        }
        return false;
    }
}

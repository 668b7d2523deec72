/*
 * Decides which likes are dropped in an anchor's view. Only likes from a user other than the
 * current one, or with no sender, are considered. The first such like sets promptShown and calls
 * the data channel's cd0 with ChannelMessageEvent. After that, only likes whose id is zero are
 * filtered. A non-anchor context or the current user's own likes always pass.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.LikeMessage;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class LikeMessageFilter implements MessageFilter3 {
    /**
     * 0 until the first qualifying like, then 1 for the life of this filter.
     */
    public int promptShown;

    @Override
    public boolean isZeroId(BaseMessage2 message) {
        return 0L == message.getMessageId();
    }

    @Override
    public boolean shouldFilter(MessageContext3 messageContext, BaseMessage2 message) {
        LikeMessage likeMessage = (LikeMessage) message;
        boolean isOwner = messageContext.isAnchor;
        if (isOwner) {
            User sender = likeMessage.user;
            // Only messages from users other than the current one are considered
            if (sender == null || messageContext.getCurrentUserId() != sender.getId()) {
                if (promptShown == 0) {
                    promptShown = 1;
                    DataChannel dataChannel = messageContext.dataChannel;
                    // With no data channel the flag is still set, no call is made, and the first
                    // like is kept.
                    if (dataChannel != null) {
                        dataChannel.cd0(ChannelMessageEvent.class);
                        return false;
                    }
                } else if (0L == likeMessage.getMessageId()) {
                    return true;
                }
            }
        }
        return false;
    }
}

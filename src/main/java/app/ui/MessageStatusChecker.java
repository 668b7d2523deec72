/*
 * Classifies chat-agent messages from their type, kind, sender and mix feed status or card type.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.CommerceAgentMixFeed;
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message;
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.MessageSender;

public final class MessageStatusChecker {

    /**
     * True only for msgType 2 or 5 from a non-null sender that is not self; kind 7 passes without
     * a feed, other kinds need feed status 4. Example: msgType 5, kind 1, feed status 3 gives
     * false.
     */
    public static final boolean isIncomingMessageReady(Message message) {
        boolean result = false;
        int msgType = message.msgType;
        if (msgType == 2 || msgType == 5) {
            MessageSender sender = message.sender;
            if (sender != null && !sender.isSelf) {
                if (message.kind != 7) {
                    CommerceAgentMixFeed feed = message.getMixFeed();
                    if (feed == null || feed.status != 4) {
                        return false;
                    }
                }
                result = true;
            }
        }
        return result;
    }

    /**
     * True when kind is 4 or 5 and the feed exists with status 3.
     */
    public static final boolean isFailedStatus(Message message) {
        boolean result = false;
        int kind = message.kind;
        if (kind == 4 || kind == 5) {
            CommerceAgentMixFeed feed = message.getMixFeed();
            if (feed != null && feed.status == 3) {
                result = true;
            }
        }
        return result;
    }

    /**
     * True when the feed's cardType is 50 or 51; a missing feed gives false.
     */
    public static final boolean isSpecialCard(Message message) {
        CommerceAgentMixFeed feed = message.getMixFeed();
        if (feed != null && feed.cardType == 50) {
            return true;
        }
        feed = message.getMixFeed();
        return feed != null && feed.cardType == 51;
    }
}

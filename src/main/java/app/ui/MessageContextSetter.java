/*
 * Replaces the static message window controller held by FeedViewModelHolder with a new one built
 * from the given message context.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class MessageContextSetter {
    public static void setCurrentMessageContext(ChatMarkerThree sessionInfo, String messageId, ChatMessage4 message,
                                                Aweme aweme, Boolean isReplyMeMsg, List notReplyMsgIds) {
        // Each call overwrites the previous controller, and both remaining flags are passed as
        // false.
        FeedViewModelHolder.messageWindowController = new MessageWindowController(messageId, message, aweme,
                isReplyMeMsg, false, notReplyMsgIds, false);
    }
}

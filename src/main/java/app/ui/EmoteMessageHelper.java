/*
 * Public screen filter for EmoteChatMessage objects, shared as INSTANCE. It takes the sender from
 * the message, rejects history messages before the base filter runs, and hides messages from the
 * current user. Unlike ChatMessageHelper, it has no mocked id bypass.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.EmoteChatMessage;

public final class EmoteMessageHelper extends PublicScreenMessageFilter {
    public static final EmoteMessageHelper INSTANCE = new EmoteMessageHelper();

    @Override
    public final User extractUser(User user, Object obj) {
        return ((EmoteChatMessage) obj).user;
    }

    @Override
    public final boolean isAllowed(CommentAdapterHost commentAdapterHost, BaseMessage2 baseMessage) {
        if (baseMessage.isHistoryMessage) {
            return false;
        }
        return super.isAllowed(commentAdapterHost, baseMessage);
    }

    @Override
    public final boolean isNotHistory(CommentAdapterHost commentAdapterHost, BaseMessage2 baseMessage) {
        return !baseMessage.isHistoryMessage;
    }

    @Override
    public final boolean isVisible(CommentAdapterHost commentAdapterHost, BaseMessage2 baseMessage) {
        return !isCurrentUserMessage(baseMessage, commentAdapterHost.currentUser);
    }
}

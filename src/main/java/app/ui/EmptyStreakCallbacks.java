/*
 * Implements every chat observer callback, but only the conversation-messages callback has a body.
 * The rest, addObserver and removeObserver included, are empty, so the object holds no state and
 * keeps no observer list. Each conversation-messages event is handed straight to the streak
 * service, with nothing filtered or transformed.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.IStreakService;

import java.util.List;
import java.util.Map;

// Chat observer that ignores all events except conversation messages, which it forwards to the streak service.
public final class EmptyStreakCallbacks implements ChatObserver {
    @Override
    public final void onIdEvent(String str) {
    }

    @Override
    public final void onMessageFlagChanged(Message2 message2, boolean z) {
    }

    @Override
    public final void onMessageStatusChanged(Message2 message2, int i) {
    }

    @Override
    public final void onMessagesLoaded(Conversation conversation, List<? extends Message2> list, Map<String, Map<String, String>> map, int i) {
    }

    @Override
    public final void onMessagesAdded(List<? extends Message2> list) {
    }

    /**
     * Empty: observers passed here are not stored, so they never receive events through this
     * object.
     */
    @Override
    public final void addObserver(ChatObserver observer) {
    }

    @Override
    public final void onMessageUpdated(Message2 message2) {
    }

    @Override
    public final void onConversationMessages(int conversationType, String conversationId, List list, Long l) {
        IStreakService.Companion.getClass();
        // The service is fetched from its holder on each call, not cached; conversation type, id,
        // list and the trailing Long pass through as received, null included.
        StreakServiceHolder.getStreakService().handleConversationMessages(conversationType, conversationId, list, l);
    }

    @Override
    public final void onContentEvent(int msgType, ContentType2 contentType, Message2 message) {
    }

    @Override
    public final void onMessageSent(Message2 message2) {
    }

    @Override
    public final void onMessagePropertiesChanged(Conversation conversation, Message2 message2, Map<String, List<MessageContent>> map, Map<String, List<MessageContent>> map2, Long l, Long l2) {
    }

    @Override
    public final void onConversationChanged(Conversation conversation, int i, ChangeType5 changeType5) {
    }

    @Override
    public final void onMessagesStatus(List<Message2> list, int status, AiReplyCallback callback) {
    }

    @Override
    public final void onMessagesFlagged(List<Message2> list, boolean z) {
    }

    @Override
    public final void onMessagesReplaced(List<? extends Message2> list, List<? extends Message2> list2) {
    }

    @Override
    public final void onMessagesChanged(List<Message2> list, ChangeInfo2 changeInfo2) {
    }

    @Override
    public final void onMessageDeleted(Message2 message2) {
    }

    /**
     * Empty to match addObserver; removing an observer has no effect.
     */
    @Override
    public final void removeObserver(ChatObserver observer) {
    }
}

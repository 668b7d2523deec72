/*
 * Declares the extension store; MessageOperator forwards extension loading, clearing one
 * conversation or all local messages, and fetching messages by a key map here through
 * settings.getMessageExtStore().
 */
package app.ui;

import java.util.List;
import java.util.Map;

public interface MessageExtStore {
    void clearConversation(CardUpdateEvent cardUpdateEvent, String conversationId);

    void clearLocalMessages(CardUpdateEvent cardUpdateEvent);

    void fetchMessagesByKeys(Map<Long, String> messageKeys, ResultCallback<List<Message2>> resultCallback);

    void loadExtensions(ResultCallback resultCallback, String conversationId, List messageList);

    void syncConversation(long seqId, UnreadCountCallback callback);
}

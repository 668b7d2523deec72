/*
 * Callbacks for message changes: additions, updates flagged new or not, removals flagged temporary
 * or not, loads with a total count and callback, single changes with bulletin metadata, and
 * per-conversation batches with a cursor.
 */
package app.ui;

import java.util.List;

/** Message events. */
public interface MessageListener12 {

    void onMessagesAdded(List<ChatMessage4> messages);

    void onMessagesUpdated(List<ChatMessage4> messages, boolean isNewMessage);

    void onMessagesRemoved(List<ChatMessage4> messages, boolean isTempDelete);

    void onMessagesLoaded(List<ChatMessage4> messages, int totalCount, AiReplyCallback callback);

    void onMessageChanged(int changeState, BulletinMetaInfo meta, ChatMessage4 message);

    void onConversationMessages(int resultType, String conversationId,
                                List messages, Long cursor);
}

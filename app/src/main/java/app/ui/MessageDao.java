/*
 * Contract for storing ChatMessage4 records: find one by server cursor within a conversation, by
 * local id or by client uuid; update its state or extras; delete it; or query a conversation by a
 * list of server ids. MessageDaoImpl2 implements each call by passing it to a store.
 */
package app.ui;

import java.util.List;
import java.util.Map;

/**
 * MessageDao: message store operations.
 */
public interface MessageDao {
    ChatMessage4 findMessageByCursor(long serverMsgId, String convId);

    ChatMessage4 findMessageById(long localMsgId);

    ChatMessage4 findMessageByUuid(String clientMsgId);

    boolean updateMessageState(ChatMessage4 message, boolean skipConvCheck, boolean updateFlags);

    void updateExtras(String conversationShortId, String serverMessageId, Map<String, String> extras);

    boolean deleteMessage(ChatMessage4 message);

    MessageListResult queryMessages(String conversationId, List serverMsgIds);
}

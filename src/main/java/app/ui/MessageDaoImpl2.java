/*
 * Implements MessageDao by forwarding each call, arguments unchanged, to a store from the
 * ImStoreProvider fetched once when the object is built. Lookups, state updates, queries and
 * deletes go to messageStore; extras updates go to extrasStore. There is no caching or conversion,
 * and no catch, so any exception a store throws reaches the caller.
 */
package app.ui;

import java.util.List;
import java.util.Map;

/**
 * MessageDaoImpl: wraps the message store for message DB operations.
 */
public final class MessageDaoImpl2 implements MessageDao {
    /**
     * Final and resolved only in the constructor, so a later change to the context's storage is
     * not seen here.
     */
    public final ImStoreProvider components;

    public MessageDaoImpl2(DelegatingImContext ctx) {
        ServiceLocator env = ctx.getServices();
        this.components = env.getStorage().getStoreProvider();
    }

    @Override
    public ChatMessage4 findMessageByUuid(String uuid) {
        return components.messageStore().getByUuid(uuid);
    }

    @Override
    public void updateExtras(String conversationId, String messageId, Map<String, String> extras) {
        // The interface names these arguments conversationShortId and serverMessageId; they reach
        // extrasStore in the same order.
        components.extrasStore().updateExtras(conversationId, messageId, extras);
    }

    @Override
    public ChatMessage4 findMessageByCursor(long serverMsgId, String convId) {
        return components.messageStore().getByServerId(serverMsgId, convId);
    }

    @Override
    public boolean updateMessageState(ChatMessage4 message, boolean flag1, boolean flag2) {
        // The interface names these flags skipConvCheck and updateFlags; they are passed to update
        // in that order.
        return components.messageStore().update(message, flag1, flag2);
    }

    @Override
    public MessageListResult queryMessages(String conversationId, List serverMsgIds) {
        return components.messageStore().query(conversationId, serverMsgIds);
    }

    @Override
    public ChatMessage4 findMessageById(long serverMsgId) {
        // The interface names this argument localMsgId; it goes unchanged to getById.
        return components.messageStore().getById(serverMsgId);
    }

    @Override
    public boolean deleteMessage(ChatMessage4 message) {
        return components.messageStore().delete(message);
    }
}

/*
 * Declares the message store that MessageOperator reaches through settings.getMessageStore() on
 * each call. It covers lookups by client id, uuid, order index or id; paged and filtered queries;
 * counts; local ext and cache updates; batch sends; deletes; and listener registration.
 * MessageOperator passes 0 for any limit that its own caller gives as null.
 */
package app.ui;

import com.bytedance.im.core.proto.MessageKey;

import java.util.List;
import java.util.Map;

public interface MessageStore {
    void updateMessage(Message2 message, boolean refresh, ResultCallback<Message2> callback);

    void setMessageListener(MessageListener2 listener);

    /**
     * MessageOperator's retry path and its resend path with the flag set both end here; a failed
     * send result calls it with a null callback.
     */
    void prepareMessage(CardUpdateEvent cardUpdateEvent, Message2 message, ResultCallback<Message2> callback);

    void processMessageKeys(List<MessageKey> messageKeys, int type, ResultCallback<Boolean> callback, Long id,
            String conversationId);

    void saveMessage(Message2 message, boolean refresh, ResultCallback<Message2> callback);

    void clearAll2();

    /**
     * updateStatus calls this with the flag false after stamping key 2002 on each message.
     */
    void sendMessageBatch(ResultCallback callback, List messages, boolean flag);

    List getMessagesSince(long orderIndex, List list);

    Long getMessageId(Message2 message);

    void registerObserver(PendingMessageBody observer);

    void setMessageExtra(Message2 message, DeleteCallback callback);

    Message2 getMessageByClientId(String clientId);

    List<Message2> getMessagesByUuids(List<Long> ids);

    List getMessagesFromIndex(long startIndex);

    Message2 getMessageByOrder(long orderIndex, String conversationId);

    void updateMessageCallback(Message2 message, ResultCallback<Message2> callback);

    void fetchMessageRange(CardUpdateEvent cardUpdateEvent, FeedLoadParams feedLoadParams, ConversationCallback callback);

    void setMessageStatusListener(Message2 message, QuotedMessageCallback statusCallback);

    List getMessagesBy(String conversationId, long startIndex);

    Message2 findMessageByUuid(String uuid);

    List<Message2> getMessagesByIds(List<Long> messageIds);

    long countMessages(String conversationId, int[] types, long[] messageIds);

    /**
     * Keys are message uuids and values are their local exts. insertMessages never puts a null
     * uuid here but can pass an empty map.
     */
    void updateLocalExts(CardUpdateEvent cardUpdateEvent, Map<String, Map<String, String>> extMap, boolean flag);

    boolean deleteMessage(Message2 message, Boolean flag);

    Message2 getMessageById(long id);

    /**
     * Receives the success branch of a send result, after key 2002 has been stamped.
     */
    void updateMessageLocal(Message2 message, ResultCallback<Message2> callback);

    List getMessagesByScene(String first, long startIndex, String second);

    void updateMessageExt(CardUpdateEvent cardUpdateEvent, String uuid, Map<String, String> extMap,
            ResultCallback<Message2> callback);

    long getIndexByConversation(String conversationId);

    /**
     * pageConversations passes null for excludedTypes and keys.
     */
    List<Message2> queryMessagesPage(String conversationId, long startIndex, List<Integer> types,
            List<Integer> excludedTypes, List<String> keys, int limit, long endIndex, Integer direction);

    /**
     * Reached from countUnread only when its index flag is false, the conversation id is non-empty
     * and the first index is below the second.
     */
    int compareMessageOrder(long orderIndex1, long orderIndex2, String conversationId);

    long getCountByTypes(List<Integer> typeList);

    List getMessagesByConversation(String conversationId);

    /**
     * markAllRead calls this right before insertMessages with the same list.
     */
    void deleteMessageList(List<Message2> messages);

    long getLatestOrderIndex();

    boolean hasMessage(long orderIndex);

    List<Long> filterExistingIds(List<Long> messageIds);

    List queryByIndex(long index, List list);

    List getMessagesByTypes(int messageType, String conversationId, List list);

    List queryMessageIdList(long start, long end, int limit, boolean flag, int[] types, boolean flag2, boolean flag3);

    List<Message2> searchMessagesPage(String conversationId, long startIndex, List<Integer> types,
            List<Integer> excludedTypes, List<String> keys, int limit);

    Map<String, List<MessageAttachment>> fetchAttachments(List<String> uuids);

    void deleteMessagesByUuid(List<String> uuids);

    /**
     * Reached from countUnread when its index flag is true and the first value is below the
     * second.
     */
    int compareMessageIndex(long messageId1, long messageId2);

    List getMessageListByScope(long referenceId, int limit, boolean flag, int[] types, boolean flag2, boolean flag3,
            long excludeId);

    void clearCache();

    void insertMessages(CardUpdateEvent cardUpdateEvent, List<Message2> messages);

    void removeMessages(CardUpdateEvent cardUpdateEvent, List<Message2> messages);
}

/*
 * Declares the message and conversation store the UI calls. Some lookups return messages or lists
 * directly, many operations return void and pass their results to callbacks, and one fetch uses
 * the Kotlin suspend shape. ImServiceHolder.getImService resolves an implementation, and HOLDER
 * exposes that holder's shared instance.
 */
package app.ui;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

public interface ImMessageRepository {

    /**
     * Interface fields are implicitly public static final, so HOLDER is one constant shared by
     * every implementer.
     */
    static final ImServiceHolder HOLDER = ImServiceHolder.INSTANCE;

    ChatMessage4 findLocalMessage(String messageId);

    ChatMessage4 getLatestMessage(long conversationId);

    ChatMessage4 getMessageBySeq(long uuid, String str);

    ChatMessage4 getMessageByUuid(String uuid);

    /**
     * The raw List parameter and return carry no element type, so callers must cast and get no
     * compile-time element checks.
     */
    List queryByIds(long conversationId, List messageIds);

    void onConversationChanged(MessageFilter7 message);

    boolean hasMessage(long messageId);

    /**
     * Returns nothing; the fetched message reaches the caller only through contentUpdateCallback.
     */
    void fetchMessage(ChatMessage4 message, boolean z, ContentUpdateCallback<ChatMessage4> contentUpdateCallback);

    void fetchAliases(Map<Long, String> map, ContentUpdateCallback<List<ChatMessage4>> contentUpdateCallback);

    void clearCache();

    void onUnreadChanged(PendingMessageBody pendingMessageBody);

    void sendCommand(CardUpdateEvent conversation, ChangeType5 changeType5,
            ConversationCallback conversationCallback);

    List queryByType(int conversationType, String conversationId, List messageIds);

    /**
     * preQueryCount and conversationType are boxed Integers, so callers can pass null where a
     * primitive would not allow it.
     */
    List pageConversations(String keyword, long pageIndex, List sourceIds, Integer preQueryCount,
            long endTime, Integer conversationType);

    void dropConversation(CardUpdateEvent conversation);

    void bindListener(ChatMessage4 message, DeleteCallback deleteCallback);

    List queryMessageIds(long conversationId, Integer queryCount, boolean asc, int[] beforeMessageIndexes,
            boolean orderBySeq, boolean queryDelete, long maxNum);

    int countUnread(long messageStatus, long conversationShortId, String lastMessageUuid, boolean isDelete);

    @StrategyMarker
    void reportFailure(CardUpdateEvent conversation, ChatMessage4 message,
            LambdaCallback retryCallback);

    void insertMessages(CardUpdateEvent conversation, List<? extends ChatMessage4> messages, boolean isCollection);

    void sendMessage(CardUpdateEvent conversation, ChatMessage4 message, LambdaCallback fileUploadCallback,
            int fileUploadCallbackMode, ApiError2 fileUploadCallbackApiError);

    List getMessagesAfter(long seq);

    long countMatches(String conversationId, int[] messageStatus, long[] msgTypes);

    /**
     * Kotlin suspend shape: the trailing Continuation receives the list, and the Object return is
     * either that result or the coroutine-suspended marker.
     */
    Object fetchMessagesSuspend(List<Long> list, Continuation<? super List<? extends ChatMessage4>> cls);

    long sumCounts(List<Integer> list);

    void fetchConversations(ContentUpdateCallback contentUpdateCallback, String conversationId,
            List conversationIdList);

    long getCurrentSeq();

    void markAllRead(CardUpdateEvent conversation, List<? extends ChatMessage4> messages);

    void deleteByUuid(CardUpdateEvent conversation, String str);

    void resendMessage(CardUpdateEvent conversation, ChatMessage4 message,
            ContentUpdateCallback<ChatMessage4> loadingDialogHandler, boolean reUpload);

    void retryMessage(CardUpdateEvent conversation, ChatMessage4 message,
            ContentUpdateCallback<ChatMessage4> fileUploadCallback);

    List<ChatMessage4> getMessagesByIds(List<Long> conversationIdList);

    void bindPreview(ChatMessage4 message, ExtCallback extCallback);

    boolean markRead(ChatMessage4 conversationIdList, boolean isSilent);

    List<ChatMessage4> listMessages(MessageTaskMarker taskMarker);

    /**
     * The boxed Long return lets an implementation return null, so callers must check before
     * unboxing.
     */
    Long findMessageIndex(ChatMessage4 message);

    void deleteMessages(CardUpdateEvent conversation, List<? extends ChatMessage4> messages);

    List<ChatMessage4> queryMessagesPage(long conversationId, long pageIndex, Integer limitCount, boolean orderByUuid, int[] gapWith, boolean ascending, boolean queryWithExt);

    /**
     * The three list filters and the boxed count can be null at the type level; their handling
     * rests with the implementation.
     */
    List<ChatMessage4> queryConversationMessages(String str, long j10, List<Integer> list, List<Integer> list2, List<String> list3, Integer num);

    void updateStatus(LambdaCallback callback, List list2);
    void loadNextPage(ChatMessage4 message, ContentUpdateCallback<ChatMessage4> callback);
}

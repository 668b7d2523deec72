/*
 * Implements MessageServiceHolder by forwarding most calls to the message store or extension store
 * that settings returns at call time, turning any null Integer limit into 0 on the way. A few
 * methods carry their own logic. listMessages builds outgoing Message2 objects in memory from a
 * MessageTask and numbers them upward from the conversation's last shown message. handleSendResult
 * and updateStatus log through the runtime picked by category and stamp local cache key 2002
 * before writing to the store. insertMessages reduces messages to a uuid-to-local-ext map, and
 * countUnread settles trivial index comparisons before asking the store. All fields are final, so
 * the class holds no mutable state of its own.
 */
package app.ui;

import android.util.SparseArray;

import com.bytedance.im.core.proto.ReferenceInfo;
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import okio.ByteString;

public final class MessageOperator implements MessageServiceHolder {
    /**
     * Passed to ImSdk.getRuntime to pick the runtime used for logging, message event recording and
     * message type lookup.
     */
    public final ConversationCategory category;
    /**
     * Read on every call rather than cached, so each method uses whichever message store,
     * extension store or inbox manager it returns at that moment.
     */
    public final MessageRequestSettings settings;
    /**
     * Resolves a task's sourceTag to a Conversation in listMessages; a null lookup there yields an
     * empty list.
     */
    public final ConversationManager conversationManager;
    /**
     * Used only in listMessages, to bind a task's send callback to each built message.
     */
    public final ConversationInfo2 sessionHelper;
    public final FeedRenderer callbackHelper;

    public MessageOperator(
        ConversationCategory category,
        MessageRequestSettings settings,
        ConversationManager conversationManager,
        ConversationInfo2 sessionHelper,
        FeedRenderer callbackHelper
    ) {
        this.category = category;
        this.settings = settings;
        this.conversationManager = conversationManager;
        this.sessionHelper = sessionHelper;
        this.callbackHelper = callbackHelper;
    }

    @Override // app.ui.MessageServiceHolder
    public final void fetchMessage(Message2 message2, boolean z, ResultCallback<Message2> resultCallback) {
        this.settings.getMessageStore().updateMessage(message2, z, resultCallback);
    }

    @Override // app.ui.MessageServiceHolder
    public final Message2 getMessage(String str) {
        return this.settings.getMessageStore().getMessageByClientId(str);
    }

    @Override // app.ui.MessageServiceHolder
    public final List<Message2> queryMessageList(long j, long j2, Integer num, boolean z, int[] iArr, boolean z2, boolean z3) {
        // A null limit becomes 0 before reaching the store; pageConversations, queryMessageIds and
        // queryConversationMessages do the same.
        return this.settings.getMessageStore().queryMessageIdList(j, j2, num != null ? num.intValue() : 0, z, iArr, z2, z3);
    }

    /**
     * A nonzero code i is a failure: the message goes back through retryMessage with no callback,
     * the inbox manager gets a request carrying i as errorCode, and the caller's callback receives
     * error. Code 0 stamps cache key 2002 with the current time in milliseconds and saves the
     * message locally, handing the callback to the store instead.
     */
    @Override // app.ui.MessageServiceHolder
    public final void handleSendResult(CardUpdateEvent cardUpdateEvent, Message2 message2, LambdaCallback lambdaCallback, int i, ApiError error) {
        // Runs before the branch, so failed and successful results are both logged.
        ImSdk.getRuntime(this.category).logMessage(message2);
        if (i != 0) {
            retryMessage(cardUpdateEvent, message2, null);
            InboxManager inboxManager = this.settings.getInboxManager();
            ContentType2 contentType2 = new ContentType2();
            contentType2.errorCode = i;
            inboxManager.sendRequest(i, contentType2, message2);
            if (lambdaCallback != null) {
                lambdaCallback.onError(error);
            }
            // Returning here keeps a failed message from also getting the 2002 stamp and the local
            // update.
            return;
        }
        message2.putLocalCache(2002, Long.valueOf(System.currentTimeMillis()));
        this.settings.getMessageStore().updateMessageLocal(message2, lambdaCallback);
    }

    /**
     * Sends the store only each message's uuid and local ext. Messages without a uuid are dropped,
     * and if none remain the store still receives an empty map. For [A(u1, e1), B(no uuid), C(u1,
     * e3)] the map is {u1: e3}: a repeated uuid keeps its first slot in the LinkedHashMap but the
     * later ext wins.
     */
    @Override // app.ui.MessageServiceHolder
    public final void insertMessages(CardUpdateEvent cardUpdateEvent, List<? extends Message2> list, boolean z) {
        // An empty list returns before any copying or store call.
        if (list.isEmpty()) {
            return;
        }
        List copyList = ListUtils10.copyList(list);
        ArrayList arrayList = new ArrayList();
        for (Object obj : copyList) {
            String uuid = ((Message2) obj).getUuid();
            if (uuid != null) {
                arrayList.add(obj);
            }
        }
        // Capacity is derived from the filtered count, with 10 passed as the size default, and is
        // floored at 16.
        int mapCapacity = MapUtils4.getMapCapacity(CollectionUtils.sizeOrDefault(arrayList, 10));
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Message2 message2 = (Message2) it.next();
            Pair pair = new Pair(message2.getUuid(), message2.getLocalExt());
            linkedHashMap.put(pair.getFirst(), pair.getSecond());
        }
        this.settings.getMessageStore().updateLocalExts(cardUpdateEvent, linkedHashMap, z);
    }

    @Override // app.ui.MessageServiceHolder
    public final long getCurrentSeq() {
        return this.settings.getMessageStore().getLatestOrderIndex();
    }

    /**
     * Builds messages in memory from a MessageTask and returns them; nothing here writes them to
     * the message store. Any marker that is not a MessageTask, or a task with a null sourceTag,
     * gets a new empty list.
     */
    @Override // app.ui.MessageServiceHolder
    public final List<Message2> listMessages(MessageTaskMarker messageTaskMarker) {
        String str;
        MessageTask messageTask = messageTaskMarker instanceof MessageTask ? (MessageTask) messageTaskMarker : null;
        if (messageTask == null || (str = messageTask.sourceTag) == null) {
            return new ArrayList();
        }
        // Null contents count as empty, so the marker loop below runs zero times.
        List list3 = messageTask.contents;
        if (list3 == null) {
            list3 = EmptyList2.INSTANCE;
        }
        List<BaseTemplate> list4 = messageTask.templates;
        List<MessageAttachment> list5 = messageTask.mentions;
        SendCallbackHolder sendCallbackHolder = messageTask.sendCallback;
        Map<String, String> map4 = messageTask.extraParams;
        Map<String, String> map5 = messageTask.localExtras;
        SparseArray<Object> sparseArray = messageTask.attributes;
        String str3 = messageTask.bizTag;
        ReferenceInfo referenceInfo = messageTask.referenceInfo;
        String str4 = messageTask.bizSubTag;
        ByteString byteString2 = messageTask.extensionBytes;
        ByteString byteString3 = messageTask.extraBytes;
        Conversation conversation = this.conversationManager.getConversation(str);
        // A sourceTag with no known conversation is logged and nothing is built.
        if (conversation == null) {
            ImSdk.getLogger().e("MessageOperator", "buildMessageList conversation null: " + str);
            return new ArrayList();
        }
        ArrayList<Message2> arrayList = new ArrayList<>();
        // Base index used when the conversation has no last shown message: 10000 while the
        // CAN_LIST_MESSAGE_IN_REGION flag is false, otherwise 0.
        long j = !((Boolean) MessageProvider.CAN_LIST_MESSAGE_IN_REGION$delegate.getValue()).booleanValue() ? 10000L : 0L;
        Message2 lastShowMessage = conversation.getLastShowMessage();
        // Numbering starts one past the last shown message. If its order index is 57, the first
        // built message gets 58 and the next 59; with no such message and the flag false,
        // numbering starts at 10001.
        long orderIndex = (lastShowMessage != null ? lastShowMessage.getOrderIndex() : j) + 1;
        ImSdk.getCurrentUser();
        long userId = UserIdHelper.getUserId();
        // Debug and local-test hosts turn the builder's privacy filter off; all other hosts keep
        // it on.
        boolean isDebug = ImSdk.getHostInfo().isDebug() || ImSdk.getHostInfo().isLocalTest();
        // Template messages are built first, so they take the lowest order indices, ahead of every
        // content marker.
        for (BaseTemplate template : list4) {
            MessageBuilder2 builder = new MessageBuilder2(userId, null);
            builder.conversation(conversation);
            builder.msgType(template.getMessageType());
            builder.contentPB(template.encode());
            builder.scene(str3);
            builder.source(str4);
            // Only template messages set createdAt; the marker builder below never calls it.
            builder.createdAt(System.currentTimeMillis());
            builder.toStringPrivacyFilter(!isDebug);
            builder.transientExt(byteString3);
            Message2 build = builder.build();
            ImSdk.getRuntime(this.category).recordMessageEvent(conversation, build, template);
            arrayList.add(build);
        }
        Iterator it2 = list3.iterator();
        while (it2.hasNext()) {
            BaseMarker baseMarker = (BaseMarker) it2.next();
            int messageTypeCode = ImSdk.getRuntime(this.category).getMessageTypeCode(baseMarker);
            // A type code of -1 or below is logged and skipped, so the result can hold fewer
            // messages than there were inputs.
            if (messageTypeCode <= -1) {
                ImSdk.getLogger().e("MessageOperator", "buildMessageList msgType unknown: " + messageTypeCode);
                continue;
            }
            MessageBuilder2 builder2 = new MessageBuilder2(userId, null);
            builder2.conversation(conversation);
            builder2.msgType(messageTypeCode);
            builder2.scene(str3);
            builder2.source(str4);
            builder2.content(JsonParser3.toJson(baseMarker, false));
            builder2.transientExt(byteString3);
            Message2 build2 = builder2.build();
            ImSdk.getRuntime(this.category).recordMessageEvent(conversation, build2, baseMarker);
            arrayList.add(build2);
        }
        // Applies the task-wide extras to every built message, skipping each one that is null.
        for (Message2 message2 : arrayList) {
            if (map4 != null) {
                message2.putExt(map4);
            }
            if (map5 != null) {
                // Copies localExtras into a fresh map for each message, dropping entries whose key
                // or value is null.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (Map.Entry<String, String> entry : map5.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null) {
                        linkedHashMap.put(entry.getKey(), entry.getValue());
                    }
                }
                message2.putLocalExt(linkedHashMap);
            }
            if (byteString2 != null) {
                message2.setPersistentExtra(byteString2);
            }
            if (sparseArray != null) {
                int size = sparseArray.size();
                for (int i = 0; i < size; i++) {
                    message2.putLocalCache(sparseArray.keyAt(i), sparseArray.valueAt(i));
                }
            }
            // Assigns the current index, then advances by one, giving consecutive indices in list
            // order.
            long j2 = orderIndex + 1;
            message2.setOrderIndex(orderIndex);
            if (list5 != null) {
                for (MessageAttachment messageAttachment : list5) {
                    messageAttachment.setMsgUuid(message2.getUuid());
                }
            }
            // Every built message receives the same attachment list instance.
            message2.setAttachments(list5);
            message2.setReadStatus(1);
            if (sendCallbackHolder != null) {
                this.sessionHelper.bindSendCallback(message2, sendCallbackHolder);
            }
            if (referenceInfo != null) {
                message2.setRefMsg(referenceInfo);
            }
            // Key 2001 gets the build time in milliseconds; the send paths in this class write key
            // 2002 instead.
            message2.putLocalCache(2001, Long.valueOf(System.currentTimeMillis()));
            orderIndex = j2;
        }
        return arrayList;
    }

    @Override // app.ui.MessageServiceHolder
    public final void deleteMessages(CardUpdateEvent cardUpdateEvent, List<? extends Message2> list) {
        this.settings.getMessageStore().removeMessages(cardUpdateEvent, (List) list);
    }

    @Override // app.ui.MessageServiceHolder
    public final void onConversationChanged(MessageListener2 messageListener2) {
        this.settings.getMessageStore().setMessageListener(messageListener2);
    }

    /**
     * Passes null for the store's excludedTypes and keys, and 0 when the limit is null.
     */
    @Override // app.ui.MessageServiceHolder
    public final List pageConversations(String str, long j, List list, Integer num, long j2, Integer num2) {
        return this.settings.getMessageStore().queryMessagesPage(str, j, list, null, null, num != null ? num.intValue() : 0, j2, num2);
    }

    @Override // app.ui.MessageServiceHolder
    public final void fetchConversations(ResultCallback resultCallback, String str, List list) {
        this.settings.getMessageExtStore().loadExtensions(resultCallback, str, list);
    }

    /**
     * Hands the message to prepareMessage. handleSendResult calls this with a null callback after
     * a failure, and resendMessage with a true flag makes the same store call.
     */
    @Override // app.ui.MessageServiceHolder
    public final void retryMessage(CardUpdateEvent cardUpdateEvent, Message2 message2, ResultCallback<Message2> resultCallback) {
        MessageStore store = this.settings.getMessageStore();
        store.prepareMessage(cardUpdateEvent, message2, resultCallback);
    }

    @Override // app.ui.MessageServiceHolder
    public final boolean hasMessage(long seqId) {
        return this.settings.getMessageStore().hasMessage(seqId);
    }

    /**
     * A null message returns false without reaching the store; otherwise the result is the store's
     * deleteMessage answer, with the flag boxed.
     */
    @Override // app.ui.MessageServiceHolder
    public final boolean markRead(Message2 message2, boolean z) {
        if (message2 == null) {
            return false;
        }
        return this.settings.getMessageStore().deleteMessage(message2, Boolean.valueOf(z));
    }

    /**
     * Requires both a uuid and a local ext. If either is null, the callback, when present, gets an
     * ApiError with status message "invalid msg parameters"; with no callback the call just
     * returns. The flag chooses between a full prepareMessage and an update of only the local ext
     * by uuid.
     */
    @Override // app.ui.MessageServiceHolder
    public final void resendMessage(CardUpdateEvent cardUpdateEvent, Message2 message2, ResultCallback<Message2> resultCallback, boolean z) {
        if (message2.getUuid() == null || message2.getLocalExt() == null) {
            if (resultCallback != null) {
                ErrorBinder newBuilder = ApiError.newBuilder();
                ApiError error = newBuilder.error;
                error.statusMsg = "invalid msg parameters";
                resultCallback.onError(error);
                return;
            }
            return;
        }
        if (z) {
            this.settings.getMessageStore().prepareMessage(cardUpdateEvent, message2, resultCallback);
        } else {
            this.settings.getMessageStore().updateMessageExt(cardUpdateEvent, message2.getUuid(), message2.getLocalExt(), resultCallback);
        }
    }

    @Override // app.ui.MessageServiceHolder
    public final List queryMessageIds(long j, Integer num, boolean z, int[] iArr, boolean z2, boolean z3, long j2) {
        return this.settings.getMessageStore().getMessageListByScope(j, num != null ? num.intValue() : 0, z, iArr, z2, z3, j2);
    }

    /**
     * Each element must be a Message2 or the loop throws ClassCastException. Every message is
     * logged and stamped with key 2002 before the whole list goes to sendMessageBatch with its
     * flag set to false.
     */
    @Override // app.ui.MessageServiceHolder
    public final void updateStatus(LambdaCallback lambdaCallback, List list) {
        for (Message2 message2 : (List<Message2>) list) {
            ImSdk.getRuntime(this.category).logMessage(message2);
            message2.putLocalCache(2002, Long.valueOf(System.currentTimeMillis()));
        }
        this.settings.getMessageStore().sendMessageBatch(lambdaCallback, list, false);
    }

    /**
     * The store lookup runs synchronously on the calling thread, and the wrapper is resumed before
     * getResult is read. If getResult still reports the suspended marker, the continuation goes to
     * the debug probe and the marker is returned.
     */
    @Override // app.ui.MessageServiceHolder
    public final Object fetchMessagesSuspend(List<Long> list, SuspendContinuation<? super List<? extends Message2>> continuation) {
        SafeResumer safeResumer = new SafeResumer(ContinuationHelper2.intercepted(continuation));
        List<Message2> messagesByIds = this.settings.getMessageStore().getMessagesByIds(list);
        safeResumer.resumeWith(messagesByIds);
        Object result = safeResumer.getResult();
        if (result == CoroutineMarkers.getSuspendedMarker()) {
            HookHelper2.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    @Override // app.ui.MessageServiceHolder
    public final void clearCache() {
        this.settings.getMessageStore().clearAll2();
    }

    @Override // app.ui.MessageServiceHolder
    public final void deleteByUuid(CardUpdateEvent cardUpdateEvent, String str) {
        this.settings.getMessageExtStore().clearConversation(cardUpdateEvent, str);
    }

    @Override // app.ui.MessageServiceHolder
    public final List queryByIds(long j, List list) {
        return this.settings.getMessageStore().getMessagesSince(j, list);
    }

    @Override // app.ui.MessageServiceHolder
    public final Message2 findLocalMessage(String str) {
        return this.settings.getMessageStore().findMessageByUuid(str);
    }

    @Override // app.ui.MessageServiceHolder
    public final List queryByType(int i, String str, List list) {
        return this.settings.getMessageStore().getMessagesByTypes(i, str, list);
    }

    @Override // app.ui.MessageServiceHolder
    public final Long getSeq(Message2 message2) {
        return this.settings.getMessageStore().getMessageId(message2);
    }

    /**
     * Settles simple cases without the store: -1 when the index flag z is false and the
     * conversation id is empty, -1 when j is past j2, and 1 when they are equal. The empty-id
     * check runs first, so j == j2 with z false and an empty id still gives -1. Otherwise z picks
     * compareMessageIndex, and false picks compareMessageOrder scoped to the id.
     */
    @Override // app.ui.MessageServiceHolder
    public final int countUnread(long j, long j2, String str, boolean z) {
        if (!z && str.length() == 0) {
            return -1;
        }
        if (j > j2) {
            return -1;
        }
        if (j == j2) {
            return 1;
        }
        if (z) {
            return this.settings.getMessageStore().compareMessageIndex(j, j2);
        }
        return this.settings.getMessageStore().compareMessageOrder(j, j2, str);
    }

    @Override // app.ui.MessageServiceHolder
    public final void onUnreadChanged(PendingMessageBody pendingMessageBody) {
        this.settings.getMessageStore().registerObserver(pendingMessageBody);
    }

    /**
     * Calls handleSendResult with code 0 and a null error, so it takes the success branch: stamp
     * key 2002 and save locally.
     */
    @Override // app.ui.MessageServiceHolder
    public final void reportFailure(CardUpdateEvent cardUpdateEvent, Message2 message2, LambdaCallback lambdaCallback) {
        handleSendResult(cardUpdateEvent, message2, lambdaCallback, 0, null);
    }

    @Override // app.ui.MessageServiceHolder
    public final void bindListener(Message2 message2, DeleteCallback deleteCallback) {
        this.settings.getMessageStore().setMessageExtra(message2, deleteCallback);
    }

    @Override // app.ui.MessageServiceHolder
    public final long sumCounts(List<Integer> list) {
        return this.settings.getMessageStore().getCountByTypes(list);
    }

    @Override // app.ui.MessageServiceHolder
    public final List<Message2> queryConversationMessages(String str, long j, List<Integer> list, List<Integer> list2, List<String> list3, Integer num) {
        return this.settings.getMessageStore().searchMessagesPage(str, j, list, list2, list3, num != null ? num.intValue() : 0);
    }

    @Override // app.ui.MessageServiceHolder
    public final long countMatches(String str, int[] iArr, long[] jArr) {
        return this.settings.getMessageStore().countMessages(str, iArr, jArr);
    }

    @Override // app.ui.MessageServiceHolder
    public final void dropConversation(CardUpdateEvent cardUpdateEvent) {
        this.settings.getMessageExtStore().clearLocalMessages(cardUpdateEvent);
    }

    /**
     * Uses the store's getMessagesByUuids, whereas fetchMessagesSuspend uses getMessagesByIds.
     */
    @Override // app.ui.MessageServiceHolder
    public final List<Message2> getMessagesByIds(List<Long> list) {
        return this.settings.getMessageStore().getMessagesByUuids(list);
    }

    /**
     * Removes the list from the store, then inserts the same list, in that order.
     */
    @Override // app.ui.MessageServiceHolder
    public final void markAllRead(CardUpdateEvent cardUpdateEvent, List<? extends Message2> list) {
        this.settings.getMessageStore().deleteMessageList((List) list);
        this.settings.getMessageStore().insertMessages(cardUpdateEvent, (List) list);
    }

    @Override // app.ui.MessageServiceHolder
    public final List getMessagesAfter(long j) {
        return this.settings.getMessageStore().getMessagesFromIndex(j);
    }

    @Override // app.ui.MessageServiceHolder
    public final Message2 getMessageBySeq(long j, String str) {
        return this.settings.getMessageStore().getMessageByOrder(j, str);
    }

    /**
     * Looks the message up by the id j through getMessageById.
     */
    @Override // app.ui.MessageServiceHolder
    public final Message2 getLatestMessage(long j) {
        return this.settings.getMessageStore().getMessageById(j);
    }

    @Override // app.ui.MessageServiceHolder
    public final void loadNextPage(Message2 message2, ResultCallback<Message2> resultCallback) {
        this.settings.getMessageStore().updateMessageCallback(message2, resultCallback);
    }

    @Override // app.ui.MessageServiceHolder
    public final void sendCommand(CardUpdateEvent cardUpdateEvent, FeedLoadParams feedLoadParams, ConversationCallback conversationCallback) {
        this.settings.getMessageStore().fetchMessageRange(cardUpdateEvent, feedLoadParams, conversationCallback);
    }

    @Override // app.ui.MessageServiceHolder
    public final void fetchAliases(Map<Long, String> map, ResultCallback<List<Message2>> resultCallback) {
        this.settings.getMessageExtStore().fetchMessagesByKeys(map, resultCallback);
    }

    @Override // app.ui.MessageServiceHolder
    public final void bindPreview(Message2 message2, QuotedMessageCallback quotedMessageCallback) {
        this.settings.getMessageStore().setMessageStatusListener(message2, quotedMessageCallback);
    }
}

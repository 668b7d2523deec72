/*
 * Routes message, attachment and pending-body operations to the session's stores, background
 * executor and domain services. Most read and count methods first check isFeatureEnabled. When the
 * flag is off, they call the conversation-store method of the same purpose. When it is on, they
 * build a MessageFilter, wrap it in a paged query and run it against the store provider captured
 * in the constructor, getting an empty list or zero when no result is present. Writes are either
 * forwarded to the conversation source or batch handler, or submitted to the session executor as a
 * work task paired with a completion task. Message bodies that arrive before login wait in a
 * pending store marked by a flag until clearCache decodes and saves them.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.MessageKey;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

public final class MessageOperatorModel implements MessageStore {
    public final ConversationSession session;
    /**
     * Resolved once at construction. The filter-based branches query through this reference, while
     * the delegating branches walk session.getSyncState().getStoreHolder().getStores() again on
     * every call.
     */
    public final ImStoreProvider storeProvider;

    public MessageOperatorModel(ConversationSession conversationSession) {
        this.session = conversationSession;
        this.storeProvider = conversationSession.getSyncState().getStoreHolder().getStores();
    }

    /**
     * Unboxes the list element by element in the same order, so an empty list yields an empty
     * array.
     */
    public static int[] toIntArray(List<Integer> list) {
        int[] result = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            result[i] = ListProtector.get(list, i).intValue();
        }
        return result;
    }

    @Override
    public long getMessageCountByConversation(String conversationId) {
        return this.session.getSyncState().getStoreHolder().getStores().getConversationStore().getMessageCountByConversation(conversationId);
    }

    @Override
    public List<ChatMessage> queryMessagesPage(String conversationId, long startTime, List<Integer> excludedTypes, List<Integer> includedTypes, List<String> idempotentKeys, int limit, long endTime, Integer typeLimit) {
        if (!isFeatureEnabled()) {
            return this.session.getSyncState().getStoreHolder().getStores().getConversationStore().queryMessagesPage(conversationId, startTime, excludedTypes, includedTypes, idempotentKeys, limit, endTime, typeLimit);
        }
        MessageFilter filter = new MessageFilter();
        filter.conversationId = new ConversationCondition(conversationId);
        filter.state = NotDeletedStateFactory.createNotDeletedState();
        // A time bound is added only when startTime is positive, so endTime alone never restricts
        // the query. For example, startTime 1000 with endTime 0 gives creation time at least 1000,
        // and startTime 1000 with endTime 5000 gives the inclusive range 1000 to 5000.
        if (startTime > 0L) {
            if (endTime > 0L) {
                filter.createdTime = RangeFactory.between(startTime, endTime, true, true);
            } else {
                filter.createdTime = RangeFactory.atLeast(startTime, true);
            }
        }
        PagedIdState pagedIdState = new PagedIdState();
        // Excluded types take precedence. When both lists are non-empty, the included list is
        // ignored entirely.
        if (excludedTypes != null && !excludedTypes.isEmpty()) {
            pagedIdState.excludedTypes = ArrayUtils.wrap(toIntArray(excludedTypes));
        } else if (includedTypes != null && !includedTypes.isEmpty()) {
            pagedIdState.includedTypes = ArrayUtils.wrap(toIntArray(includedTypes));
        }
        // A positive typeLimit sets both the per-type limit and descending order on the paged
        // state; otherwise those keep the PagedIdState defaults.
        if (typeLimit != null && typeLimit.intValue() > 0) {
            pagedIdState.limit = typeLimit.intValue();
            pagedIdState.asc = false;
        }
        IntNumberFilter intNumberFilter = new IntNumberFilter(null, null, false, pagedIdState.limit, pagedIdState.asc, null, pagedIdState.includedTypes, pagedIdState.excludedTypes);
        // The type condition is attached only when the IntNumberFilter reports at least one
        // condition, so with no types and no typeLimit the query matches every type.
        if (intNumberFilter.hasAnyCondition()) {
            filter.type = intNumberFilter;
        }
        if (idempotentKeys != null && !idempotentKeys.isEmpty()) {
            filter.idempotentKey = new StringArrayFilter(idempotentKeys, 2);
        }
        // The page is ordered by order index descending and capped at limit. A missing result
        // becomes an empty list rather than null.
        PagedQuery query = SingleItemListFactory.create(filter.build(), OrderBy.ORDER_INDEX_DESC, limit);
        return (List) this.storeProvider.getConversationStore().query(query).orDefault(Collections.emptyList());
    }

    @Override
    public List<Long> filterExistingIds(List<Long> ids) {
        return this.session.getSyncState().getStoreHolder().getStores().getConversationStore().filterExistingIds(ids);
    }

    @Override
    public long getLatestOrderIndex() {
        return this.session.getSyncState().getStoreHolder().getStores().getConversationStore().getLatestOrderIndex();
    }

    @Override
    public int compareMessageIndex(long fromIndex, long toIndex) {
        if (!isFeatureEnabled()) {
            return this.session.getSyncState().getStoreHolder().getStores().getConversationStore().compareMessageIndex(fromIndex, toIndex);
        }
        MessageFilter filter = new MessageFilter();
        filter.indexRange = RangeFactory.between(fromIndex, toIndex, true, true);
        MessageQuery query = filter.build();
        return (int) ((Long) this.storeProvider.getConversationStore().count(SingleItemListFactory.create(query, OrderBy.ORDER_INDEX_DESC, -1)).orDefault(0L)).longValue();
    }

    @Override
    public int compareMessageOrder(long fromIndex, long toIndex, String conversationId) {
        if (!isFeatureEnabled()) {
            return this.session.getSyncState().getStoreHolder().getStores().getConversationStore().compareMessageOrder(fromIndex, toIndex, conversationId);
        }
        MessageFilter filter = new MessageFilter();
        filter.conversationId = new ConversationCondition(conversationId);
        filter.indexRange = RangeFactory.between(fromIndex, toIndex, true, true);
        MessageQuery query = filter.build();
        return (int) ((Long) this.storeProvider.getConversationStore().count(SingleItemListFactory.create(query, OrderBy.ORDER_INDEX_DESC, -1)).orDefault(0L)).longValue();
    }

    @Override
    public boolean hasMessage(long messageId) {
        return this.session.getSyncState().getStoreHolder().getStores().getConversationStore().hasMessage(messageId);
    }

    @Override
    public void clearAll() {
        // Submits the task with no completion task, so callers get no signal when it finishes.
        this.session.getExecutor().execute(new ModelTask(this, 7), null, false, this.session.getConfig().getScheduler());
    }

    @Override
    public void deleteMessages(List<MessageKey> list, int type, ContentUpdateCallback<Boolean> contentUpdateCallback, Long timestamp, String reason) {
        this.session.getSyncState().getDomain().getConversationSource().deleteMessages(list, type, contentUpdateCallback, timestamp, reason);
    }

    @Override
    public ChatMessage getMessageById(long messageId) {
        return this.session.getSyncState().getStoreHolder().getStores().getConversationStore().getMessageById(messageId);
    }

    @Override
    public List<ChatMessage> getMessagesByIds(List<Long> ids) {
        return this.session.getSyncState().getStoreHolder().getStores().getConversationStore().getMessagesByIds(ids);
    }

    @Override
    public ChatMessage getMessageByUuid(String uuid) {
        return this.session.getSyncState().getStoreHolder().getStores().getConversationStore().getMessageByUuid(uuid);
    }

    @Override
    public List<ChatMessage> getMessagesByUuids(List<Long> ids) {
        return this.session.getSyncState().getStoreHolder().getStores().getConversationStore().getMessagesByUuids(ids);
    }

    @Override
    public boolean deleteMessage(ChatMessage chatMessage, Boolean visible) {
        // The visibility handling itself lives in MessageVisibility.apply; this method only
        // supplies the session.
        return MessageVisibility.apply(this.session, chatMessage, visible);
    }

    @Override
    public void updateMessage(ChatMessage chatMessage, boolean notify, ContentUpdateCallback<ChatMessage> contentUpdateCallback) {
        MessageBatchHandler batchHandler = this.session.getSyncState().getDomain().getBatchHandler();
        if (chatMessage != null && !TextUtils.isEmpty(chatMessage.getConversationId())) {
            batchHandler.getSyncState().getDomain().getConversationSource().prepareUpdate(chatMessage);
            batchHandler.getSyncState().getConversationManager().executor.runWithConversation(chatMessage.getConversationId(), new UpdateMessageTask(batchHandler, contentUpdateCallback, chatMessage, notify));
        } else if (contentUpdateCallback != null) {
            contentUpdateCallback.onError(ApiError.from(ErrorFactory.create(batchHandler.session, -1015)));
        }
    }

    @Override
    public void updateMessageCallback(ChatMessage chatMessage, ContentUpdateCallback<ChatMessage> contentUpdateCallback) {
        this.session.getLogger().debug("MessageOperatorModelJava" + "addMessage");
        // The work task runs first, and AddMessageDoneTask then receives the same message and
        // callback on the session's configured scheduler.
        this.session.getExecutor().execute(new MessageOperatorTask(this, chatMessage, 7), new AddMessageDoneTask(this, contentUpdateCallback, chatMessage), false, this.session.getConfig().getScheduler());
    }

    @Override
    public void persistMessage(ChatMessage chatMessage, boolean notify, ContentUpdateCallback<ChatMessage> contentUpdateCallback) {
        this.session.getSyncState().getDomain().getConversationSource().persistMessage(chatMessage, notify, contentUpdateCallback);
    }

    @Override
    public void deleteMessageList(List<ChatMessage> list) {
        InboxStore inboxStore = this.session.getSyncState().getStoreHolder().getStores().getInboxStore();
        for (ChatMessage chatMessage : list) {
            inboxStore.deleteMessage(chatMessage);
        }
    }

    @Override
    public void insertMessages(Conversation conversation, List<ChatMessage> list) {
        if (!list.isEmpty()) {
            ImLogger logger = this.session.getLogger();
            // The builder taken from obtain is passed back through release, and release's result
            // is the logged text.
            StringBuilder builder = StringBuilderUtils.obtain();
            builder.append("MessageOperatorModelJava batchSaveMessageContentPbAndLocalExt: ");
            builder.append(list.size());
            logger.debug(StringBuilderUtils.release(builder));
            this.session.getExecutor().execute(new MessageOperatorTask(this, list, 6), new CallbackTask(conversation, this, 3), false, this.session.getConfig().getScheduler());
        }
    }

    @Override
    public void prepareMessage(Conversation conversation, ChatMessage chatMessage, ContentUpdateCallback<ChatMessage> contentUpdateCallback) {
        this.session.getLogger().debug("MessageOperatorModelJava" + "updateMessage");
        this.session.getExecutor().execute(new MessageOperatorTask(this, chatMessage, 8), new UpdateMessageDoneTask(this, conversation, contentUpdateCallback), false, this.session.getConfig().getScheduler());
    }

    @Override
    public void updateMessageLocal(ChatMessage chatMessage, ContentUpdateCallback<ChatMessage> contentUpdateCallback) {
        persistMessage(chatMessage, false, contentUpdateCallback);
    }

    @Override
    public void updateLocalExts(Conversation conversation, Map<String, Map<String, String>> map, boolean notify) {
        if (!map.isEmpty()) {
            ImLogger logger = this.session.getLogger();
            StringBuilder builder = StringBuilderUtils.obtain();
            builder.append("MessageOperatorModelJava batchUpdateMessageLocalExt: ");
            builder.append(map.size());
            builder.append(", notify update: ");
            builder.append(notify);
            logger.debug(StringBuilderUtils.release(builder));
            // The notify flag and the conversation go to the completion task, not to the work
            // task.
            this.session.getExecutor().execute(new MessageOperatorTask(this, map, 9), new LocalExtsUpdatedTask(this, notify, conversation), false, this.session.getConfig().getScheduler());
        }
    }

    @Override
    public void registerObserver(PendingMessageBody pendingMessageBody) {
        this.session.getLogger().info("MessageOperatorModelJava addPendingMessageBody");
        if (this.session.isLogin()) {
            this.session.getLogger().info("MessageOperatorModelJava process and save in Message table immediately");
            if (this.session.getSyncState().getStoreHolder().getStores().getConversationStore().getMessageById(pendingMessageBody.messageId) == null) {
                savePendingBody(pendingMessageBody, "");
                return;
            }
            return;
        }
        this.session.getLogger().info("MessageOperatorModelJava save as PendingMessageBody, process later");
        // The pending flag is set only when the add reports true. clearCache reads this flag, so a
        // body whose add returned false is not drained there.
        if (this.session.getSyncState().getStoreHolder().getStores().getPendingStore().add(pendingMessageBody)) {
            this.session.getSyncState().getStoreHolder().getFlagStore().setPending(true);
        }
    }

    /**
     * Decodes the raw body bytes using the server id and app id from the sync state. The scene
     * passed to the save is the body's scene plus suffix, so scene "push" with "_delayed" becomes
     * "push_delayed".
     */
    public void savePendingBody(PendingMessageBody pendingMessageBody, String suffix) {
        this.session.getLogger().info("MessageOperatorModelJava savePendingMessageBody");
        MessageBody body = MessageDecoder.decode(this.session.getLogger(), this.session.getSyncState().getIdGenerator().getServerId(), this.session.getSyncState().getConfig().getAppId(), new ByteString(pendingMessageBody.bodyBytes), pendingMessageBody.channel, null, "", "MessageOperatorModelJava", ChainScene.UNKNOWN);
        // A body that fails to decode, or lacks a message type or server message id, is skipped
        // without any log or error.
        if (body != null && body.message_type != null && body.server_message_id != null) {
            this.session.getSyncState().getDomain().getConversationSource().batchSaveMessageContentPb(pendingMessageBody.channel, pendingMessageBody.inboxType, pendingMessageBody.cursor, pendingMessageBody.conversationId, pendingMessageBody.scene + suffix, Collections.singletonList(body));
        }
    }

    @Override
    public void clearCache() {
        this.session.getLogger().info("MessageOperatorModelJava processAllPendingMessageBody");
        if (!this.session.getSyncState().getStoreHolder().getFlagStore().isPending()) {
            this.session.getLogger().info("MessageOperatorModelJava no pending MessageBody, skip");
            return;
        }
        for (PendingMessageBody pendingMessageBody : (List<PendingMessageBody>) this.session.getSyncState().getStoreHolder().getStores().getPendingStore().getAll()) {
            savePendingBody(pendingMessageBody, "_delayed");
        }
        // Clearing follows the loop, so if a save throws, the store and flag stay as they were and
        // the next call processes every queued body again.
        this.session.getSyncState().getStoreHolder().getStores().getPendingStore().clearAll();
        this.session.getSyncState().getStoreHolder().getFlagStore().setPending(false);
    }

    @Override
    public List queryMessagesByScene(String conversationId, long startTime, String messageId) {
        if (!isFeatureEnabled()) {
            return this.session.getSyncState().getStoreHolder().getStores().getConversationStore().queryMessagesByScene(conversationId, startTime, messageId);
        }
        MessageFilter filter = new MessageFilter();
        filter.createdTime = RangeFactory.atLeast(startTime, false);
        filter.state = NotDeletedStateFactory.createNotDeletedState();
        // A null or empty conversation id adds no conversation condition, so every conversation is
        // searched.
        if (conversationId != null && !conversationId.isEmpty()) {
            filter.conversationId = new ConversationCondition(conversationId);
        }
        if (!messageId.isEmpty()) {
            try {
                // A numeric string such as "42" becomes an equality condition on message id 42.
                long parsedId = CastLongProtector.parseLong(messageId);
                filter.messageId = new LongEqualsCondition(parsedId);
            } catch (NumberFormatException ignored) {
                // a non-numeric id is left out of the filter
            }
        }
        PagedQuery query = SingleItemListFactory.create(filter.build(), OrderBy.ORDER_INDEX_ASC, 1);
        return (List) this.storeProvider.getConversationStore().query(query).orDefault(Collections.emptyList());
    }

    @Override
    public List getMessagesFromIndex(long messageId) {
        if (!isFeatureEnabled()) {
            return this.session.getSyncState().getStoreHolder().getStores().getConversationStore().getMessagesFromIndex(messageId);
        }
        MessageFilter filter = new MessageFilter();
        filter.messageId = new LongEqualsCondition(messageId);
        StatusCode statusCode = StatusCode.FAIL;
        filter.status = new StatusState(statusCode);
        PagedQuery query = SingleItemListFactory.create(filter.build(), OrderBy.ORDER_INDEX_DESC, 5);
        return (List) this.storeProvider.getConversationStore().query(query).orDefault(Collections.emptyList());
    }

    @Override
    public List getMessagesBefore(long index, List list) {
        return this.session.getSyncState().getStoreHolder().getStores().getConversationStore().getMessagesBefore(index, list);
    }

    @Override
    public List getMessagesByConversation(String conversationId, long endTime) {
        if (!isFeatureEnabled()) {
            return this.session.getSyncState().getStoreHolder().getStores().getConversationStore().getMessagesByConversation(conversationId, endTime);
        }
        MessageFilter filter = new MessageFilter();
        filter.createdTime = new LongRange(null, false, Long.valueOf(endTime), true, 39);
        filter.state = NotDeletedStateFactory.createNotDeletedState();
        if (conversationId != null && !conversationId.isEmpty()) {
            filter.conversationId = new ConversationCondition(conversationId);
        }
        PagedQuery query = SingleItemListFactory.create(filter.build(), OrderBy.ORDER_INDEX_DESC, 1);
        return (List) this.storeProvider.getConversationStore().query(query).orDefault(Collections.emptyList());
    }

    @Override
    public ChatMessage getMessageByClientId(String clientId) {
        return this.session.getSyncState().getStoreHolder().getStores().getConversationStore().getMessageByClientId(clientId);
    }

    @Override
    public long countMessages(String conversationId, int[] types, long[] messageIds) {
        if (!isFeatureEnabled()) {
            return this.session.getSyncState().getStoreHolder().getStores().getConversationStore().countMessages(conversationId, types, messageIds);
        }
        MessageFilter filter = new MessageFilter();
        filter.conversationId = new ConversationCondition(conversationId);
        filter.state = NotDeletedStateFactory.createNotDeletedState();
        StatusCode[] statusCodeArr = new StatusCode[3];
        statusCodeArr[0] = StatusCode.SUCCESS;
        statusCodeArr[1] = StatusCode.RECEIVED;
        statusCodeArr[2] = StatusCode.TEMPORARY_RECEIVED;
        filter.status = new AnyOfStatusCondition(ArrayUtils.asList(statusCodeArr));
        if (types.length > 0) {
            // For example, types {1, 2} with null messageIds counts qualifying messages of type 1
            // or 2 across the whole conversation.
            filter.type = IntArrayFactory.create(types);
        }
        if (messageIds != null && messageIds.length > 0) {
            ArrayList<Long> arrayList = new ArrayList<>();
            for (long id : messageIds) {
                arrayList.add(Long.valueOf(id));
            }
            filter.messageId = arrayList.isEmpty() ? EmptyLongCondition.INSTANCE : new LongInCondition(arrayList);
        }
        // Counting uses a limit of -1, and an absent count gives 0.
        return (Long) this.storeProvider.getConversationStore().count(SingleItemListFactory.create(filter.build(), OrderBy.ORDER_INDEX_DESC, -1)).orDefault(0L);
    }

    @Override
    public List getMessagesSince(long index, List list) {
        return this.session.getSyncState().getStoreHolder().getStores().getConversationStore().getMessagesSince(index, list);
    }

    @Override
    public List getMessagesByScene(String scene) {
        // An absent result from the store becomes an empty list.
        return (List) this.session.getSyncState().getStoreHolder().getStores().getConversationStore().getMessagesByScene(20, 0L, scene).orDefault(Collections.emptyList());
    }

    @Override
    public void updateMessageExt(Conversation conversation, String uuid, Map<String, String> map, ContentUpdateCallback<ChatMessage> contentUpdateCallback) {
        this.session.getLogger().debug("MessageOperatorModelJava updateMessageLocalExtOnly");
        this.session.getExecutor().execute(new LocalExtTask(this, uuid, map, 2), new LocalExtOnlyDoneTask(this, conversation, contentUpdateCallback), false, this.session.getConfig().getScheduler());
    }

    @Override
    public void setMessageListener(MessageListener listener) {
        // The listener is registered on the conversation source; nothing is stored in this class.
        this.session.getSyncState().getDomain().getConversationSource().registerObserver(listener);
    }

    @Override
    public void setMessageExtra(ChatMessage chatMessage, DeleteCallback deleteCallback) {
        // Reaches the conversation source through the batch handler's own session rather than this
        // model's session, then calls sendMessage on it.
        this.session.getSyncState().getDomain().getBatchHandler().session.getSyncState().getDomain().getConversationSource().sendMessage(chatMessage, deleteCallback);
    }

    @Override
    public void setMessageListExtra(Conversation conversation, List<ChatMessage> list) {
        if (list != null && !list.isEmpty()) {
            this.session.getSyncState().getDomain().messageSyncer.setMessageListExtra(conversation, Collections.unmodifiableList(list));
        }
    }

    @Override
    public void sendMessageBatch(ContentUpdateCallback contentUpdateCallback, List list, boolean notify) {
        this.session.getSyncState().getDomain().getConversationSource().batchUpdate(contentUpdateCallback, list, notify);
    }

    @Override
    public void fetchMessageRange(Conversation conversation, FeedLoadParams feedLoadParams, ConversationCallback callback) {
        MessageBatchHandler batchHandler = this.session.getSyncState().getDomain().getBatchHandler();
        new MessageRangeFetcher(batchHandler.session, callback).fetch(conversation, feedLoadParams);
    }

    @Override
    public Long getMessageId(ChatMessage chatMessage) {
        if (!this.session.getFlags().abrReady.recall.enabled || !chatMessage.isRecalled() || chatMessage.getSender() != this.session.getAccount().getUser().getUid()) {
            return null;
        }
        String recallTime = this.session.getSyncState().getStoreHolder().getStores().getMessageExtStore().getExtValue(chatMessage.getUuid(), "recall_time");
        if (recallTime == null) {
            return null;
        }
        try {
            return Long.valueOf(CastLongProtector.parseLong(recallTime) + this.session.getFlags().abrReady.recall.offset);
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    @Override
    public void setMessageStatusListener(ChatMessage chatMessage, ExtCallback extCallback) {
        if (!this.session.getFlags().abrReady.recall.enabled) {
            extCallback.onError(ApiError.from(ErrorFactory.create(this.session, -1015)));
        } else {
            MessageBatchHandler batchHandler = this.session.getSyncState().getDomain().getBatchHandler();
            String uuid = chatMessage.getUuid();
            String conversationId = chatMessage.getConversationId();
            ConversationSession handlerSession = batchHandler.session;
            RecallHandler recallHandler = new RecallHandler(handlerSession);
            // Unlike the other scheduled work here, this pair runs on the secondary scheduler.
            handlerSession.getExecutor().execute(new RecallQueryTask(recallHandler, uuid, conversationId), new CallbackTask(extCallback, recallHandler, 11), false, handlerSession.getConfig().getSecondaryScheduler());
        }
    }

    @Override
    public ChatMessage getMessage(long messageId, String conversationId) {
        return this.session.getSyncState().getStoreHolder().getStores().getConversationStore().getMessage(messageId, conversationId);
    }

    @Override
    public long countMessagesByTypes(List<Integer> types) {
        return this.session.getSyncState().getStoreHolder().getStores().getConversationStore().countMessagesByTypes(types);
    }

    @Override
    public List getMessagesByTypes(int limit, String conversationId, List types) {
        if (isFeatureEnabled()) {
            MessageFilter filter = new MessageFilter();
            filter.conversationId = new ConversationCondition(conversationId);
            filter.state = NotDeletedStateFactory.createNotDeletedState();
            if (types != null && !types.isEmpty()) {
                filter.type = IntArrayFactory.create(toIntArray(types));
            }
            PagedQuery query = SingleItemListFactory.create(filter.build(), OrderBy.ORDER_INDEX_DESC, limit);
            return (List) this.storeProvider.getConversationStore().query(query).orDefault(Collections.emptyList());
        }
        return this.session.getSyncState().getStoreHolder().getStores().getConversationStore().getMessagesByTypes(limit, conversationId, types);
    }

    @Override
    public List queryMessagesInIndexRange(long fromIndex, long toIndex, int limit, boolean descending, int[] types, boolean fromInclusive, boolean toInclusive) {
        if (isFeatureEnabled()) {
            MessageFilter filter = new MessageFilter();
            filter.indexRange = RangeFactory.between(fromIndex, toIndex, fromInclusive, toInclusive);
            filter.state = NotDeletedStateFactory.createNotDeletedState();
            if (types != null && types.length > 0) {
                filter.type = IntArrayFactory.create(types);
            }
            PagedQuery query = SingleItemListFactory.create(filter.build(), descending ? OrderBy.INDEX_DESC : OrderBy.INDEX_ASC, limit);
            return (List) this.storeProvider.getConversationStore().query(query).orDefault(Collections.emptyList());
        }
        return this.session.getSyncState().getStoreHolder().getStores().getConversationStore().queryMessagesInIndexRange(fromIndex, toIndex, limit, descending, types, fromInclusive, toInclusive);
    }

    @Override
    public List<ChatMessage> queryMessages(String conversationId, long startTime, List<Integer> excludedTypes, List<Integer> includedTypes, List<String> idempotentKeys, int limit) {
        if (isFeatureEnabled()) {
            return queryMessagesPage(conversationId, startTime, excludedTypes, includedTypes, idempotentKeys, limit, 0L, null);
        }
        return this.session.getSyncState().getStoreHolder().getStores().getConversationStore().queryMessages(conversationId, startTime, excludedTypes, includedTypes, idempotentKeys, limit);
    }

    @Override
    public Map<String, List<Attachment>> getAttachmentsMapByMD5(List<String> hashes) {
        AttachmentDao attachmentDao = this.session.getSyncState().getStoreHolder().getStores().getAttachmentDao();
        HashMap<String, List<Attachment>> map = new HashMap<>();
        long currentTimeMillis = System.currentTimeMillis();
        ImCursor cursor = null;
        try {
            StringBuilder builder = new StringBuilder("select * from attchment where " + AttachmentColumn.COLUMN_HASH.key + " in (");
            // One placeholder is written per hash, so three hashes give "in (?,?,?)". The hash
            // values themselves are bound as query arguments.
            for (int i = 0; i < hashes.size(); i++) {
                builder.append("?");
                if (i != hashes.size() - 1) {
                    builder.append(",");
                }
            }
            builder.append(")");
            cursor = attachmentDao.dbHelper.getProxy().rawQuery(builder.toString(), "getAttachmentsMapByMD5", hashes.toArray(new String[0]));
            for (Attachment attachment : AttachmentDao.readAttachments(cursor)) {
                List<Attachment> sameHash = map.get(attachment.getHash());
                if (sameHash == null) {
                    sameHash = new ArrayList<>();
                    map.put(attachment.getHash(), sameHash);
                }
                sameHash.add(attachment);
            }
        } catch (Exception e) {
            attachmentDao.session.getLogger().error("IMAttachmentDao getAttachments2 ", e);
            attachmentDao.syncState.getIdGenerator().getEventTracker().report("IMAttachmentDao getAttachments2", e);
        } finally {
            // The cursor is closed in every case, including when rawQuery failed and cursor is
            // still null.
            attachmentDao.dbHelper.getCursorCloser().close(cursor);
        }
        // The timing is recorded after the try, so it is logged whether or not the query
        // succeeded.
        attachmentDao.session.getSyncState().getIdGenerator().getPerfMonitor().record(currentTimeMillis, "getAttachmentsMapByMD5");
        return map;
    }

    @Override
    public void deleteAttachmentByMD5(List<String> hashes) {
        AttachmentDao attachmentDao = this.session.getSyncState().getStoreHolder().getStores().getAttachmentDao();
        long currentTimeMillis = System.currentTimeMillis();
        try {
            StringBuilder builder = new StringBuilder();
            for (String hash : hashes) {
                if (!hash.isEmpty()) {
                    builder.append(",");
                    builder.append('"');
                    // quotes are doubled so a hash cannot end the quoted value
                    builder.append(hash.replace("\"", "\"\""));
                    builder.append('"');
                }
            }
            String joined = builder.toString();
            String inClause = joined.length() > 0 ? "(" + joined.substring(1) + ")" : joined;
            boolean deleted = attachmentDao.session.getSyncState().getStoreHolder().getProxy().execSQL("delete from attchment where " + AttachmentColumn.COLUMN_HASH.key + " in " + inClause, "deleteAttachmentByMD5");
            ImLogger logger = attachmentDao.session.getLogger();
            String result = String.valueOf(deleted);
            // The boolean returned by execSQL is logged as text; it is not returned to the caller.
            ImLogger.logWithDefaults(logger, "IMAttachmentDao delete attachment by md5", result, 4);
        } catch (Exception e) {
            attachmentDao.session.getLogger().error("IMAttachmentDao delete attachment by md5 ", e);
            attachmentDao.session.getSyncState().getIdGenerator().getEventTracker().report("IMAttachmentDao delete attachment by md5", e);
        }
        attachmentDao.session.getSyncState().getIdGenerator().getPerfMonitor().record(currentTimeMillis, "deleteAttachmentByMD5");
    }

    @Override
    public List getRecentMessagesBeforeIndex(long toIndex, int limit, boolean descending, int[] types, boolean fromInclusive, boolean toInclusive, long maxAge) {
        if (isFeatureEnabled()) {
            long minCreatedTime = System.currentTimeMillis() - maxAge;
            MessageFilter filter = new MessageFilter();
            filter.indexRange = RangeFactory.between(0L, toIndex, fromInclusive, toInclusive);
            filter.createdTime = RangeFactory.atLeast(minCreatedTime, true);
            filter.state = NotDeletedStateFactory.createNotDeletedState();
            if (types != null && types.length > 0) {
                filter.type = IntArrayFactory.create(types);
            }
            PagedQuery query = SingleItemListFactory.create(filter.build(), descending ? OrderBy.INDEX_DESC : OrderBy.INDEX_ASC, limit);
            return (List) this.storeProvider.getConversationStore().query(query).orDefault(Collections.emptyList());
        }
        return this.session.getSyncState().getStoreHolder().getStores().getConversationStore().getRecentMessagesBeforeIndex(toIndex, limit, descending, types, fromInclusive, toInclusive, maxAge);
    }

    /**
     * Reads the flag on each call, so every branching method follows the current flag value rather
     * than a cached one.
     */
    public boolean isFeatureEnabled() {
        return this.session.getFlags().abrReady.enabled;
    }
}

/*
 * Runs one of ten conversation or message storage operations, chosen by kind, on behalf of a host
 * object. Each operation casts host to the type it needs and reads conversationId and value as its
 * inputs. Most of them write through a DAO first and then bring the in-memory conversation cache
 * or list store in line with it. dispatch is the single entry point, and it returns whatever the
 * chosen operation returns.
 */
package app.ui;

import android.util.Pair;

import com.bytedance.im.core.proto.ConversationCoreInfo;
import com.bytedance.im.core.proto.ConversationSettingInfo;
import com.bytedance.im.core.proto.ParticipantsPage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Holds one deferred call whose meaning depends on kind, so host and value must have the types the
 * matching static method casts them to.
 */
public class ConversationTask implements ConversationTransferable {
    /**
     * Chooses the branch in dispatch and cannot change after construction.
     */
    public final int kind;
    /**
     * The receiver of the operation, such as a model, handler or request; each branch casts it to
     * a different class.
     */
    public Object host;
    public String conversationId;
    /**
     * Operation-specific payload, for example a Map of ext data, a callback, a proto page or a
     * ConversationImpl.
     */
    public Object value;

    public ConversationTask(Object host, String conversationId, Object value, int kind) {
        this.kind = kind;
        this.host = host;
        this.conversationId = conversationId;
        this.value = value;
    }

    @Override
    public final Object dispatch() {
        // A kind outside 0 to 9 runs nothing and yields null.
        switch (kind) {
            case 0: return updateLocalExt(this);
            case 1: return getConversationAsync(this);
            case 2: return updateConversationExt(this);
            case 3: return loadParticipantsPage(this);
            case 4: return getStartIndex(this);
            case 5: return updateCoreInfo(this);
            case 6: return updateSettingInfo(this);
            case 7: return updateParticipants(this);
            case 8: return triggerResendSingle(this);
            case 9: return pullHistory(this);
        }
        return null;
    }

    /**
     * Saves the local ext map and returns the DAO's boolean result as a Boolean.
     */
    public static final Object updateLocalExt(final ConversationTask ConversationTask) {
        final ConversationModel4 conversationModel4 = (ConversationModel4) ConversationTask.host;
        boolean cleared = conversationModel4.memberManager.conversationDao().saveLocalExt(ConversationTask.conversationId, (Map) ConversationTask.value);
        // The cached conversation is changed only when the save reports true, so memory never runs
        // ahead of storage; a conversation not in the memory cache gets no change event.
        if (cleared) {
            final ConversationImpl conversation = ((ConversationModel4) ConversationTask.host).context.getCore().conversationStore().memoryCache.get(ConversationTask.conversationId);
            if (conversation != null) {
                conversation.setLocalExt((Map) ConversationTask.value);
                ((ConversationModel4) ConversationTask.host).context.getCore().conversationStore().memoryCache.dispatchChange(10, conversation);
            }
        }
        return cleared;
    }

    /**
     * Reloads the conversation from the DAO and refreshes the list store, or inserts the
     * conversation into it when it is not listed yet.
     */
    public static final Object getConversationAsync(final ConversationTask ConversationTask) {
        ((ConversationListModel2) ConversationTask.host).imContext.logger().info("ConversationListModel getConversation async");
        ConversationImpl conversation = ((ConversationListModel2) ConversationTask.host).conversationProvider.conversationDao().getConversation(ConversationTask.conversationId, true);
        if (conversation != null) {
            // An existing entry is updated in place; insertOrUpdateConversation is used only for
            // conversations the list store does not yet contain.
            if (((ConversationListModel2) ConversationTask.host).imContext.getCore().conversationStore().listStore().contains(conversation)) {
                ((ConversationListModel2) ConversationTask.host).imContext.getCore().conversationStore().listStore().update(conversation);
            } else {
                ((ConversationListModel2) ConversationTask.host).insertOrUpdateConversation(conversation);
            }
        }
        // The callback is optional and, when given, receives the result even if the DAO returned
        // null.
        final ContentUpdateCallback callback = (ContentUpdateCallback) ConversationTask.value;
        if (callback != null) {
            callback.onSuccess(conversation);
        }
        return conversation;
    }

    /**
     * Writes the ext map through the message DAO and returns that DAO's result unchanged.
     */
    public static final Object updateConversationExt(final ConversationTask ConversationTask) {
        return ((MessageOperatorModel) ConversationTask.host).repos.messageDao().updateExt(ConversationTask.conversationId, (Map) ConversationTask.value);
    }

    /**
     * Converts one participants page, appends it to the host's isCursorBased list and rewrites the
     * stored participants for the conversation from that whole list.
     */
    public static final Object loadParticipantsPage(final ConversationTask ConversationTask) {
        final ParticipantsPage page = (ParticipantsPage) ConversationTask.value;
        List<ConversationMember2> members = ConversationConverter2.convertParticipants(ConversationTask.conversationId, page.participants);
        ((ArrayList) ((ParticipantsListTask) ConversationTask.host).isCursorBased).addAll(members);
        final ConversationImpl conversation = ((ParticipantsListTask) ConversationTask.host).context.getCore().conversationStore().memoryCache.get(ConversationTask.conversationId);
        ((ParticipantsListTask) ConversationTask.host).repos.participantDao().clear(ConversationTask.conversationId);
        ParticipantCache participantCache = ((ParticipantsListTask) ConversationTask.host).repos.participantDao();
        // Uses -1 as the conversation type when the conversation is not in the memory cache.
        int type = conversation == null ? -1 : conversation.getConversationType();
        participantCache.save(type, ConversationTask.conversationId, ((ParticipantsListTask) ConversationTask.host).isCursorBased);
        ConversationDao2 update = ((ParticipantsListTask) ConversationTask.host).repos.conversationDao();
        String finalConvId = ConversationTask.conversationId;
        // The member count is the size of the host's list after appending, not the size of this
        // page alone.
        int memberCount = ((ArrayList) ((ParticipantsListTask) ConversationTask.host).isCursorBased).size();
        update.updateMemberCount(memberCount, finalConvId);
        ConversationCache2 cache = ((ParticipantsListTask) ConversationTask.host).context.getCore().getDomain().conversationCache;
        ((CopyOnWriteArraySet) cache.pendingMsgUuids).remove(ConversationTask.conversationId);
        ConversationImpl conversation2 = ((ParticipantsListTask) ConversationTask.host).repos.conversationDao().getConversation(ConversationTask.conversationId, true);
        if (conversation2 != null) {
            ParticipantsListTask ParticipantsTask = (ParticipantsListTask) ConversationTask.host;
            // Change event 7 is sent only when syncOnEmpty is set on the host.
            if (ParticipantsTask.syncOnEmpty) {
                ParticipantsTask.context.getCore().conversationStore().memoryCache.dispatchChange(7, conversation2);
            }
        }
        // Pairs the freshly reloaded conversation, which may be null, with the full accumulated
        // member list.
        return new Pair<>(conversation2, ((ParticipantsListTask) ConversationTask.host).isCursorBased);
    }

    /**
     * Returns the smallest stored message index, or the conversation's own min index when the DAO
     * gives zero or less; for example, a query result of 0 with a conversation min index of 42
     * returns 42.
     */
    public static final Object getStartIndex(final ConversationTask ConversationTask) {
        final IndexRangeHandler messageModelKt = (IndexRangeHandler) ConversationTask.host;
        long index = messageModelKt.repos.messageDao().queryMinIndex(ConversationTask.conversationId);
        if (index <= 0L) {
            return ((ConversationImpl) ConversationTask.value).getMinIndex();
        }
        return index;
    }

    /**
     * Converts the proto core info, applies it to the stored conversation if one exists, and
     * upserts it either way.
     */
    public static final Object updateCoreInfo(final ConversationTask ConversationTask) {
        final UpsertConvCoreInfoRequest upsertConvCoreInfoRequest = (UpsertConvCoreInfoRequest) ConversationTask.host;
        final ConversationImpl conversation = upsertConvCoreInfoRequest.repos.conversationDao().getConversation(ConversationTask.conversationId, true);
        final ConversationCoreInfo info = (ConversationCoreInfo) ConversationTask.value;
        final ConversationCore coreInfo = ConversationConverter2.toCore(ConversationTask.conversationId, null, info);
        if (conversation != null) {
            conversation.setCoreInfo(coreInfo);
        }
        // The upsert runs even when conversation is null, so core info can be stored before the
        // conversation row exists.
        upsertConvCoreInfoRequest.repos.coreInfoDao().upsertCore(coreInfo);
        return conversation;
    }

    /**
     * Follows the same pattern as updateCoreInfo, but for setting info and the setting DAO.
     */
    public static final Object updateSettingInfo(final ConversationTask ConversationTask) {
        final UpsertConvSettingInfoRequest upsertConvSettingInfoRequest = (UpsertConvSettingInfoRequest) ConversationTask.host;
        final ConversationImpl conversation = upsertConvSettingInfoRequest.repos.conversationDao().getConversation(ConversationTask.conversationId, true);
        final ConversationSettingInfo info = (ConversationSettingInfo) ConversationTask.value;
        final ConversationSetting setting = ConversationConverter2.toSetting(null, info);
        if (conversation != null) {
            conversation.setSettingInfo(setting);
        }
        upsertConvSettingInfoRequest.repos.settingDao().upsertSetting(setting);
        return conversation;
    }

    /**
     * Saves the given participant list using the type of the cached conversation.
     */
    public static final Object updateParticipants(final ConversationTask ConversationTask) {
        final MemberListUpdater conversationTransferModelKt = (MemberListUpdater) ConversationTask.host;
        final ConversationImpl conversation = conversationTransferModelKt.context.getCore().conversationStore().memoryCache.get(ConversationTask.conversationId);
        // Nothing is written when the conversation is not in the memory cache.
        if (conversation == null) {
            return Boolean.FALSE;
        }
        ParticipantCache participantCache = conversationTransferModelKt.repos.participantDao();
        List list = (List) ConversationTask.value;
        return participantCache.save(conversation.getConversationType(), ConversationTask.conversationId, list);
    }

    /**
     * Finds the stored property rows for one message uuid, carried in conversationId, and resends
     * them.
     */
    public static final Object triggerResendSingle(final ConversationTask ConversationTask) {
        final RemoteMessageFetcher messageDispatcher7 = (RemoteMessageFetcher) ConversationTask.host;

        final MessageIndexDao schemaDao = messageDispatcher7.repos.propertyDao();
        final String uuid = ConversationTask.conversationId;
        schemaDao.context.logger().debug("IMMsgPropertyDao collectResendProperties with msg uuid");
        // the uuid is embedded in a quoted SQL literal, so single quotes are doubled
        String queryBuilder = StringBuilderUtils.release(StringBuilderUtils.obtain().append(" AND p.").append(MsgPropertyColumn.COLUMN_MSG_UUID.key).append("='")
                .append(String.valueOf(uuid).replace("'", "''")).append("'"));
        // Builds the full query as the DAO's select prefix followed by the uuid condition.
        Collection<ChangeType5> rows = schemaDao.query(StringBuilderUtils.release(StringBuilderUtils.obtain().append(MessageIndexDao.selectPrefix()).append(queryBuilder)));
        // When no rows are found, the method logs and returns FALSE without sending anything.
        if (rows == null || rows.isEmpty()) {
            ImLogger3 logger = messageDispatcher7.context.logger();
            ImLogger3.log(logger, "ModifyMsgPropertyHandler", "triggerResend for single message, no record", 4);
            return Boolean.FALSE;
        }

        ImLogger3 logger = messageDispatcher7.context.logger();
        StringBuilder messageBuilder = StringBuilderUtils.obtain();
        messageBuilder.append("triggerResend for single message, size ");
        messageBuilder.append(rows.size());
        messageBuilder.append(", ");
        messageBuilder.append(rows);
        String text = StringBuilderUtils.release(messageBuilder);
        ImLogger3.log(logger, "ModifyMsgPropertyHandler", text, 4);

        // Each row is flagged for resend and prepared with the same value before all rows go out
        // together in one sendProperties call.
        for (ChangeType5 pair : rows) {
            pair.setResend(true);
            getSingle value = (getSingle) ConversationTask.value;
            messageDispatcher7.prepareResend(value, pair);
        }
        messageDispatcher7.sendProperties(rows, true);
        return Boolean.TRUE;
    }

    /**
     * Works out the index to pull history from and starts the pull on the host; it always returns
     * 0L.
     */
    public static final Object pullHistory(ConversationTask arg) {
        LoadHistoryHandler task = (LoadHistoryHandler) arg.host;
        ImLogger3 log = task.context.logger();
        log.info("LoadHistoryHandlerpull onRun");

        String cursor;
        // The saved cursor comes from the in-memory KV cache when that cache is enabled, and from
        // the KV DAO otherwise.
        if (task.context.options().config.convConfig.getEnableConvKvCache()) {
            cursor = task.context.getCore().conversationStore().kvCache.getValue(arg.conversationId, "conv_history_cursor");
        } else {
            cursor = task.repos.conversationKvDao().getKv(arg.conversationId, "conv_history_cursor");
        }
        long startIndex = RequestFactory7.parseCursor(task.context.logger(), cursor);

        // Falls back in order from the parsed cursor to the stored last index and then to the
        // conversation's last message index, using each only while the result stays at zero or
        // less; for example, a cursor giving 0 with a stored last index of 120 starts at 120.
        if (startIndex <= 0L) {
            startIndex = task.repos.messageDao().queryLastIndex(arg.conversationId);
        }
        if (startIndex <= 0L) {
            startIndex = ((ConversationImpl) arg.value).getLastMessageIndex();
        }

        ImLogger3 log2 = task.context.logger();
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("LoadHistoryHandlerpull start ");
        sb.append(startIndex);
        log2.info(StringBuilderUtils.release(sb));

        // A negative result after all three fallbacks is replaced by 0.
        if (startIndex >= 0L) {
            task.pull(startIndex, (ConversationImpl) arg.value);
        } else {
            task.pull(0L, (ConversationImpl) arg.value);
        }
        return 0L;
    }
}

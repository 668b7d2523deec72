/*
 * Applies a per-user init response for one inbox. First it sets any sync cursors that are still
 * unset. Then, inside one database transaction, it saves the decoded messages and notifies each
 * conversation once with its saved messages. Next it builds, caches and optionally batch-inserts
 * the conversations, along with members, history cursors and read indexes. Counts and time costs
 * build up on the shared InitHandler, and the outcome is reported. The result pairs the smallest
 * and largest message create_time that was seen.
 */
package app.ui;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.im.core.proto.ConversationInfoV2;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.MessagesPerUserInitV2ResponseBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class InitDoInitTask implements ConversationTransferable {
    public final MessagesPerUserInitV2ResponseBody responseBody;
    public final InitHandler handler;
    public final long startTime;
    public final ErrorFactory request;

    public InitDoInitTask(long startTime, InitHandler handler, ErrorFactory request,
                            MessagesPerUserInitV2ResponseBody responseBody) {
        this.handler = handler;
        this.responseBody = responseBody;
        this.startTime = startTime;
        this.request = request;
    }

    @Override
    public final Object call() {
        InitHandler handler = this.handler;
        MessagesPerUserInitV2ResponseBody responseBody = this.responseBody;
        if (responseBody != null) {
            // Each cursor is only initialised when it has not been set yet.
            ConversationCacheSource source1 = handler.imContext.getSyncState().getDbComponent().getCursorCache();
            int inboxType = handler.inboxType;
            // A missing response field writes 0, which leaves the cursor at or below 0, so a later
            // init will try to set it again.
            if (source1.getCursor(inboxType, CursorType.CURSOR_TYPE_USER_MSG_CHAIN) <= 0) {
                ConversationCacheSource source2 =
                        handler.imContext.getSyncState().getDbComponent().getCursorCache();
                int inboxType2 = handler.inboxType;
                Long perUserCursor = responseBody.per_user_cursor;
                source2.setCursor(inboxType2,
                        perUserCursor != null ? perUserCursor.longValue() : 0L,
                        CursorType.CURSOR_TYPE_USER_MSG_CHAIN);
            }

            ConversationCacheSource source3 =
                    handler.imContext.getSyncState().getDbComponent().getCursorCache();
            int inboxType3 = handler.inboxType;
            if (source3.getCursor(inboxType3, CursorType.CURSOR_TYPE_RECENT_CONV_CHAIN) <= 0) {
                ConversationCacheSource source4 =
                        handler.imContext.getSyncState().getDbComponent().getCursorCache();
                int inboxType4 = handler.inboxType;
                Long nextConvVersion = responseBody.next_conversation_version;
                source4.setCursor(inboxType4,
                        nextConvVersion != null ? nextConvVersion.longValue() : 0L,
                        CursorType.CURSOR_TYPE_RECENT_CONV_CHAIN);
            }

            ConversationCacheSource source5 =
                    handler.imContext.getSyncState().getDbComponent().getCursorCache();
            int inboxType5 = handler.inboxType;
            if (source5.getCursor(inboxType5, CursorType.CURSOR_TYPE_STATUS_MSG_CHAIN) <= 0) {
                ConversationCacheSource source6 =
                        handler.imContext.getSyncState().getDbComponent().getCursorCache();
                int inboxType6 = handler.inboxType;
                Long cmdStartIndex = responseBody.cmd_start_index;
                source6.setCursor(inboxType6,
                        cmdStartIndex != null ? cmdStartIndex.longValue() : 0L,
                        CursorType.CURSOR_TYPE_STATUS_MSG_CHAIN);
            }

            ConversationCacheSource source7 =
                    handler.imContext.getSyncState().getDbComponent().getCursorCache();
            int inboxType7 = handler.inboxType;
            if (source7.getCursor(inboxType7, CursorType.CURSOR_TYPE_PRIORITY_MSG_CHAIN) <= 0) {
                ConversationCacheSource source8 =
                        handler.imContext.getSyncState().getDbComponent().getCursorCache();
                int inboxType8 = handler.inboxType;
                Long priorityCursor = responseBody.priority_next_cursor;
                source8.setCursor(inboxType8,
                        priorityCursor != null ? priorityCursor.longValue() : 0L,
                        CursorType.CURSOR_TYPE_PRIORITY_MSG_CHAIN);
            }
        }
        // prepareCost covers the time from the caller's startTime through the cursor setup above.
        // It is added to, not replaced, so repeated inits accumulate.
        handler.prepareCost += SystemClock.uptimeMillis() - startTime;
        InitHandler handler2 = handler;
        ErrorFactory request = this.request;
        int inboxType9 = request.response.inbox_type;
        MessagesPerUserInitV2ResponseBody responseBody2 = responseBody;
        long seqId = request.seqId;
        ImLogger3 imLogger = handler2.imContext.getLogger();
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("IMInitHandler doInit inbox:");
        sb.append(inboxType9);
        sb.append(", seqId:");
        sb.append(seqId);
        imLogger.logInfo(StringBuilderUtils.release(sb));
        // The transaction is opened unconditionally. The success path ends it with true and the
        // catch block ends it with false.
        handler2.imContext.getSyncState().getDbComponent().getProxy()
                .beginTransaction("IMInitHandler.doInit(int,ResponseBody)");
        // With no message carrying a create_time, the returned pair stays (Long.MAX_VALUE, 0).
        long minTime = Long.MAX_VALUE;
        long maxTime = 0;

        try {
            // latestMessages holds one newest visible message per conversation, used when building
            // conversations. convMessages holds every saved message per conversation, used for
            // notification and the minimum index.
            HashMap<String, ChatMessage4> latestMessages = new HashMap<>();
            HashMap<String, List<ChatMessage4>> convMessages = new HashMap<>();
            // The timer starts before decoding, so messageSaveCost includes decode, save and
            // notify time.
            long messageSaveStart = SystemClock.uptimeMillis();

            DelegatingImContext im = handler2.imContext;
            String msgLogId = request.getLogId();
            // The decoded list may contain null entries; the loop tracks each of them as a save
            // failure.
            List<MessageBody> rawMessages = MessageDecoder.decodeMessages(
                    im.getLogger(), im.getSyncState().getReportComponent().getErrorReporter(),
                    im.getSyncState().getMonitorComponent().getMessageTracker(),
                    responseBody2.messages_pb, responseBody2.messages,
                    2, responseBody2.next_cursor,
                    msgLogId, "IMInitHandler ",
                    ChainScene.CONVERSATION_CHAIN);

            String region = request.response.region;
            // A null region is replaced by an empty string before it is passed to saveMessage.
            if (region == null) {
                region = "";
            }

            for (MessageBody messageBody : rawMessages) {
                long msgSaveStart = SystemClock.uptimeMillis();
                // A null body is tracked as NEW_MSG_BODY_NULL and skipped. It is not counted,
                // saved or included in the time range.
                if (messageBody == null) {
                    MessageLoadTracker tracker = handler2.imContext.getSyncState()
                            .getMonitorComponent().getMessageTracker();
                    ChainScene chainScene = ChainScene.CONVERSATION_CHAIN;
                    SaveResultCode errorCode = SaveResultCode.NEW_MSG_BODY_NULL;
                    tracker.trackSaveFailure(chainScene, new ProcessResult(errorCode, "get_by_user_init"),
                            request.response, inboxType9);
                } else if (handler2.imContext.getSyncState().getDaoComponent().getCommandHandler()
                        .canHandle(messageBody)) {
                    handler2.imContext.getSyncState().getDaoComponent().getCommandHandler()
                            .handle(inboxType9, messageBody);
                } else {
                    // messageCount counts every save attempt, including saves that fail below.
                    handler2.messageCount++;

                    HashMap<String, String> extData = new HashMap<>();
                    // The extra data carries the response log id into the saved message's save
                    // path.
                    extData.put("s:get_msg_log_id", request.getLogId());

                    BatchSaveItem saveResult = handler2.imContext.getSyncState()
                            .getDomain().getMessageComponent().getMessageSaver()
                            .saveMessage(messageBody, region, 2, extData, 5);
                    ImLogger3 logger2 = handler2.imContext.getLogger();
                    StringBuilder sb2 = StringBuilderUtils.obtain();
                    sb2.append("message ");
                    sb2.append(messageBody.server_message_id);
                    sb2.append(" has prev_index: ");
                    sb2.append(messageBody.pre_conversation_index);
                    ImLogger3.logWithDefaults(logger2, "IMInitHandler ",
                            StringBuilderUtils.release(sb2), 4);
                    // A save counts as failed when the outcome is not a HandledOutcome or no
                    // message came back. A failed save is only logged: it is left out of both
                    // maps, but it is still tracked and still included in the time range.
                    if (!(saveResult.outcome instanceof HandledOutcome)
                            || saveResult.message == null) {
                        ImLogger3 errLogger = handler2.imContext.getLogger();
                        StringBuilder sb3 = StringBuilderUtils.obtain();
                        sb3.append("saved msg ");
                        sb3.append(messageBody.server_message_id);
                        sb3.append(" failed");
                        errLogger.logError("IMInitHandler",
                                StringBuilderUtils.release(sb3), null);
                    } else {
                        // Keep the newest visible message of each conversation.
                        ChatMessage4 existing = latestMessages.get(messageBody.conversation_id);
                        // A later message replaces the stored one only when its order index is
                        // higher and it is visible. Example: stored index 10 and an invisible
                        // message at 12 keep 10; a visible message at 12 replaces it.
                        if (existing == null || (saveResult.message != null && saveResult.message.getOrderIndex() > existing.getOrderIndex())) {
                            if (MessageVisibility.isVisible(
                                    handler2.imContext, saveResult.message)) {
                                latestMessages.put(messageBody.conversation_id, saveResult.message);
                            }
                        }

                        // Every saved message is collected here, visible or not, so notification
                        // and minIndexOf see all of them.
                        List<ChatMessage4> msgList = convMessages.get(messageBody.conversation_id);
                        if (msgList == null) {
                            msgList = new ArrayList<>();
                        }
                        msgList.add(saveResult.message);
                        convMessages.put(messageBody.conversation_id, msgList);

                        // A missing conversation is pulled only when the flag is set, this
                        // response carries no conversations and the init tracker does not already
                        // hold the conversation for this inbox.
                        if (handler2.pullMissingConversations) {
                            List<ConversationInfoV2> convList = responseBody2.conversations;
                            if ((convList == null || convList.isEmpty())
                                    && !handler2.imContext.getSyncState()
                                    .getDomain().initTracker
                                    .hasConversation(inboxType9, messageBody.conversation_id)) {
                                ConversationInfoHandler2.pullConversationInfo(
                                        handler2.imContext, inboxType9, messageBody);
                            }
                        }

                        handler2.imContext.getSyncState().getDomain()
                                .initTracker.onMessageSaved(inboxType9, messageBody);
                    }

                    MessageLoadTracker logTracker = handler2.imContext
                            .getSyncState().getMonitorComponent().getMessageTracker();
                    // createTime is the message's age in milliseconds, current time minus
                    // create_time, or -1 when create_time is absent. The other missing fields fall
                    // back to -1 or an empty string for tracking.
                    long duration = SystemClock.uptimeMillis() - msgSaveStart;
                    long createTime = messageBody.create_time == null ? -1L
                            : System.currentTimeMillis() - messageBody.create_time;
                    String uuid = saveResult.message == null ? ""
                            : saveResult.message.getUuid();
                    long serverId = messageBody.server_message_id == null ? -1L
                            : messageBody.server_message_id;
                    int msgType = messageBody.message_type == null ? -1
                            : messageBody.message_type;
                    String convId = messageBody.conversation_id == null ? ""
                            : messageBody.conversation_id;
                    logTracker.trackMessageSaved(duration, createTime, uuid, serverId,
                            msgType, convId, request.getLogId(), "get_by_user_init",
                            inboxType9, ChainScene.CONVERSATION_CHAIN,
                            saveResult.extraInfo, SaveResultMapper.toStatus(saveResult),
                            saveResult.errorInfo);

                    // Only messages with a create_time set the range. Example: times 100, 300 and
                    // 200 give (100, 300).
                    if (messageBody.create_time != null) {
                        minTime = Math.min(minTime, messageBody.create_time);
                        maxTime = Math.max(maxTime, messageBody.create_time);
                    }
                }
            }

            // Notification happens once per conversation, after every message in the response has
            // been processed.
            for (String convId : convMessages.keySet()) {
                ConversationInboxManager inbox = handler2.imContext.getSyncState()
                        .getDomain().inboxManager;
                List<ChatMessage4> msgs = convMessages.get(convId);
                inbox.notifyMessages(convId,
                        new MessageListUpdateNotifier(msgs));
            }

            handler2.messageSaveCost += SystemClock.uptimeMillis() - messageSaveStart;

            if (responseBody2.conversations != null) {
                long convSaveStart = SystemClock.uptimeMillis();
                HashMap<String, Conversation3> convMap = new HashMap<>();
                for (ConversationInfoV2 convInfo : responseBody2.conversations) {
                    // Each listed conversation is counted and its first-page members are saved,
                    // with conversation type -1 when the type is absent.
                    handler2.conversationCount++;
                    List<GroupMember> participants =
                            ConversationConverter2.toMembers(
                                    convInfo.conversation_id,
                                    convInfo.first_page_participants.participants);
                    handler2.dataSource.getMemberStore().saveMembers(
                            convInfo.conversation_type == null ? -1 : convInfo.conversation_type,
                            convInfo.conversation_id, participants);
                    // hasMore defaults to true and becomes false only when conv_has_more holds an
                    // explicit FALSE for the conversation's short id. Example: no entry or a null
                    // short id keeps true.
                    boolean hasMore = true;
                    if (convInfo.conversation_short_id != null
                            && responseBody2.conv_has_more.get(convInfo.conversation_short_id) != null
                            && Boolean.FALSE.equals(
                            responseBody2.conv_has_more.get(convInfo.conversation_short_id))) {
                        hasMore = false;
                    }
                    // The conversation is built with the newest visible message saved above, or
                    // null when none was kept for it.
                    Conversation3 conv = ConversationConverter2.toConversation(
                            handler2.imContext, inboxType9, null, convInfo, 0L,
                            latestMessages.get(convInfo.conversation_id),
                            participants, false, hasMore, true, false);
                    // The unread count is computed from the converted conversation and then set on
                    // it.
                    conv.setUnreadCount(ConversationUnreadHelper.computeUnreadCount(
                            conv, handler2.imContext, "get_msg_by_user_init",
                            request.getLogId(), true, null));

                    // The smallest index among this conversation's saved messages is stored as
                    // both the history cursor and the init old cursor. A non-positive result
                    // writes nothing.
                    long minIndex = MessageVisibility.minIndexOf(
                            convMessages.get(convInfo.conversation_id));
                    if (minIndex > 0) {
                        // The config flag chooses the store: the DAO KV table or the data source
                        // KV store. Both receive the same two keys.
                        if (handler2.imContext.getOptions().experimentConfig.kvCacheConfig.getEnableConvKvCache()) {
                            handler2.imContext.getSyncState().getDaoComponent()
                                    .kvDao.putKv(conv.getConversationId(), "conv_history_cursor",
                                            String.valueOf(minIndex));
                            handler2.imContext.getSyncState().getDaoComponent()
                                    .kvDao.putKv(conv.getConversationId(), "conv_init_old_cursor",
                                            String.valueOf(minIndex));
                        } else {
                            handler2.dataSource.getKvStore()
                                    .saveKv(conv.getConversationId(), "conv_history_cursor",
                                            String.valueOf(minIndex));
                            handler2.dataSource.getKvStore()
                                    .saveKv(conv.getConversationId(), "conv_init_old_cursor",
                                            String.valueOf(minIndex));
                        }
                    }

                    // The conversation is cached here whatever the insert mode. In convMap a later
                    // entry with the same id overwrites an earlier one.
                    handler2.dataSource.getConversationCache().cacheConversation(conv);
                    convMap.put(conv.getConversationId(), conv);
                    handler2.imContext.getSyncState().getDomain()
                            .initTracker.onConversationSaved(inboxType9, convInfo.conversation_id);

                    if (convInfo.first_page_participants.has_more != null
                            && convInfo.first_page_participants.has_more) {
                        // Remember conversations whose member list still has more pages.
                        ConversationInitTracker initTracker = handler2.imContext.getSyncState()
                                .getDomain().initTracker;
                        String moreMembersConvId = convInfo.conversation_id;
                        // An empty conversation id is not added to the set.
                        if (!TextUtils.isEmpty(moreMembersConvId)) {
                            ((CopyOnWriteArraySet) initTracker.moreParticipantConversationIds).add(moreMembersConvId);
                        }
                    }
                }

                if (handler2.imContext.getOptions().experimentConfig.syncReadIndexOnInit) {
                    for (Conversation3 c : convMap.values()) {
                        // Only a positive read index is stored, and it is stored plus one.
                        // Example: readIndex 41 writes 42.
                        if (c.getReadIndex() > 0) {
                            handler2.dataSource.getReadIndexStore()
                                    .updateReadIndex(
                                            c.getReadIndex() + 1,
                                            c.getConversationId());
                        }
                    }
                }

                // Conversations go to the DAO in a batch only when initBatchInsertMode is 1;
                // otherwise this method leaves them cached only.
                if (handler2.imContext.getOptions().initBatchInsertMode == 1) {
                    handler2.imContext.getSyncState().getDaoComponent()
                            .conversationDao.insertConversations(
                            new ArrayList<>(convMap.values()));
                }

                handler2.conversationSaveCost += SystemClock.uptimeMillis() - convSaveStart;
            }

            // The transaction is ended as successful before the result is reported, so the report
            // follows the write.
            handler2.imContext.getSyncState().getDbComponent().getProxy()
                    .endTransaction("IMInitHandler.doInit(int,ResponseBody)", true);

            // A missing per_user_cursor is reported as -1.
            long perUserCursor = responseBody2.per_user_cursor != null ? responseBody2.per_user_cursor : -1L;
            handler2.reportInitResult(perUserCursor, handler2.conversationCount, handler2.messageCount, "", true, request.getLogId());
            return new Pair<>(minTime, maxTime);

        } catch (Exception e) {
            // Only Exception is caught here. The transaction is ended as unsuccessful, the
            // exception is reported with code 2, and a failed init is reported with the error text
            // and the counts reached so far.
            handler2.imContext.getLogger().logException("IMInitHandler doInit", e);
            handler2.imContext.getSyncState().getDbComponent().getProxy()
                    .endTransaction("IMInitHandler.doInit(int,ResponseBody)", false);
            handler2.imContext.getSyncState().getReportComponent().getErrorReporter()
                    .reportException(2, e);
            long perUserCursor2 = responseBody2.per_user_cursor != null ? responseBody2.per_user_cursor : -1L;
            StringBuilder sb4 = StringBuilderUtils.obtain();
            sb4.append("error: ");
            sb4.append(e);
            handler2.reportInitResult(perUserCursor2, handler2.conversationCount, handler2.messageCount,
                    StringBuilderUtils.release(sb4), false, request.getLogId());
        }
        // After a caught exception, the range gathered before the failure is still returned.
        return new Pair<>(minTime, maxTime);
    }
}

/*
 * Runs one of eleven startup, message-paging, cleanup or query jobs, chosen by kind, against a
 * host object that each job casts to its own type. dispatch switches on kind and returns the job's
 * result; several jobs return null because they act only through side effects. The paging jobs
 * read the host's loaded messages, page size and inclusive flag, and loadNewerMessages also sets
 * the host's reachedNewest flag. scanPendingDeletes walks the "local_delete_time" KV entries and
 * either commits or reschedules each delete.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;

/**
 * host must match the type the chosen kind's method casts to, or the cast throws.
 */
public class InitTask2 implements ConversationTransferable {
    public final int kind;
    public Object host;

    public InitTask2(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object dispatch() {
        Object result = null;
        // An unknown kind leaves result null.
        switch (kind) {
            case 0: result = runTask(this); break;
            case 1: result = syncMessageList(this); break;
            case 2: result = clearMessageCache(this); break;
            case 3: result = getConversationList(this); break;
            case 4: result = loadNewerMessages(this); break;
            case 5: result = loadOlderMessages(this); break;
            case 6: result = loadNewerMessageModel(this); break;
            case 7: result = refreshMessageList(this); break;
            case 8: result = scanPendingDeletes(this); break;
            case 9: result = getMessageState(this); break;
            case 10: result = updateMsgSetting(this); break;
        }
        return result;
    }

    /**
     * Runs host as a Runnable on the caller's thread.
     */
    public static final Object runTask(final InitTask2 InitTask2) {
        ((Runnable) InitTask2.host).run();
        return null;
    }

    /**
     * Loads every message for the session's uid and hands the list to the domain message list
     * task.
     */
    public static final Object syncMessageList(final InitTask2 InitTask2) {
        final ConversationInboxManager divider = (ConversationInboxManager) InitTask2.host;
        List<ChatSetting> allUuids = divider.imSession.getCore().storage().database().messageRepo().queryByUid(divider.imSession.getUid());
        divider.imSession.getCore().getDomain().messageListTask().submit(allUuids);
        return null;
    }

    /**
     * Applies the configured sync setting to the message repo for the current uid and always
     * returns TRUE.
     */
    public static final Object updateMsgSetting(final InitTask2 InitTask2) {
        final InitHandler messageInitHandler = (InitHandler) InitTask2.host;
        messageInitHandler.context.getCore().storage().database().messageRepo().applySetting(messageInitHandler.context.getUid(), messageInitHandler.context.options().syncSetting);
        return Boolean.TRUE;
    }

    public static final Object clearMessageCache(final InitTask2 InitTask2) {
        final ConversationInboxManager handler = (ConversationInboxManager) InitTask2.host;
        handler.imSession.getCore().storage().database().messageRepo().clearByUid(handler.imSession.getUid());
        return null;
    }

    /**
     * Returns the stored participants of the host model's conversation.
     */
    public static final Object getConversationList(final InitTask2 InitTask2) {
        return ((ConversationModel4) InitTask2.host).memberManager.participantDao().query(((ConversationModel4) InitTask2.host).conversationId);
    }

    /**
     * Loads up to one page of messages newer than the first loaded message, but only when the
     * conversation's last shown message has a higher index.
     */
    public static final Object loadNewerMessages(final InitTask2 InitTask2) {
        final MessageBrowserModel messageBrowserModel = (MessageBrowserModel) InitTask2.host;
        messageBrowserModel.context.logger().info("MessageBrowserModel loadNewerMessageList onRun");

        final MessageBrowserModel pagingModel = (MessageBrowserModel) InitTask2.host;
        // Element 0 of the loaded list is the reference point; an empty list yields null and so an
        // empty result.
        ChatSetting newestLoaded = (pagingModel.messages.isEmpty()) ? null : ((PagedMessageListImpl) pagingModel.messages).get(0);
        final MessageBrowserModel convModel = (MessageBrowserModel) InitTask2.host;
        ConversationImpl conv = convModel.context.getCore().conversationStore().memoryCache.get(convModel.conversationId);
        // When any of these checks fails, nothing is queried and an empty list is returned.
        if (newestLoaded != null && conv != null && conv.getLastShowMessage() != null && newestLoaded.getIndex() < conv.getLastShowMessage().getIndex()) {
            final MessageBrowserModel dao = (MessageBrowserModel) InitTask2.host;
            final MessageDao2 msgDao = dao.repos.messageDao();
            final String convId = ((MessageBrowserModel) InitTask2.host).conversationId;
            final long refUuid = newestLoaded.getIndex();
            // Asks for five more than a page; for example, with pageSize 20 the query requests 25,
            // and if 23 come back the last 20 (positions 3 to 22) are returned.
            int count = ((MessageBrowserModel) InitTask2.host).pageSize + 5;
            boolean newest = ((MessageBrowserModel) InitTask2.host).inclusive;
            List messages = (List) msgDao.queryNewer(convId, refUuid, count, newest).orDefault(Collections.emptyList());
            // more than a page came back: keep only the last page, more newer messages remain
            if (messages.size() > ((MessageBrowserModel) InitTask2.host).pageSize) {
                List<ChatSetting> subList = messages.subList(messages.size() - ((MessageBrowserModel) InitTask2.host).pageSize, messages.size());
                ((MessageBrowserModel) InitTask2.host).reachedNewest = false;
                return subList;
            } else {
                MessageBrowserModel hostC = (MessageBrowserModel) InitTask2.host;
                // A result of a page or less marks the newest end as reached.
                hostC.reachedNewest = true;
                return messages;
            }
        }
        return Collections.emptyList();
    }

    /**
     * Loads one page of messages older than the last loaded message, or returns an empty list when
     * nothing is loaded or that entry is null.
     */
    public static final Object loadOlderMessages(final InitTask2 InitTask2) {
        final MessageBrowserModel browser = (MessageBrowserModel) InitTask2.host;
        browser.context.logger().info("MessageBrowserModel loadOlderMessageList onRun");
        List<ChatSetting> empty = Collections.emptyList();
        final MessageBrowserModel browser2 = (MessageBrowserModel) InitTask2.host;
        if (!browser2.messages.isEmpty()) {
            ChatSetting lastMsg = ((PagedMessageListImpl) browser2.messages).get(browser2.messages.size() - 1);
            if (lastMsg != null) {
                MessageBrowserModel self = (MessageBrowserModel) InitTask2.host;
                MessageDao2 dao = self.repos.messageDao();
                String convId = ((MessageBrowserModel) InitTask2.host).conversationId;
                long uuid = lastMsg.getIndex();
                int preCount = ((MessageBrowserModel) InitTask2.host).pageSize;
                boolean older = ((MessageBrowserModel) InitTask2.host).inclusive;
                return dao.queryOlder(convId, uuid, preCount, older);
            }
        }
        return empty;
    }

    /**
     * Gathers the latest system message, the latest stored message and a page of new messages
     * (page size plus five) into one MessageUpdateBundle.
     */
    public static final Object loadNewerMessageModel(final InitTask2 InitTask2) {
        final MessageModel3 model = (MessageModel3) InitTask2.host;
        model.context.logger().info("MessageModel loadNewerMessageList onRun");

        final MessageModel3 model2 = (MessageModel3) InitTask2.host;
        ChatSetting latestSystemMessage = model2.getLatestSystemMessage();

        final MessageModel3 model3 = (MessageModel3) InitTask2.host;
        ChatSetting lastReadMessage = model3.messageDao.messageDao().getLatestMessage(model3.conversationId, null, false);

        final MessageModel3 model4 = (MessageModel3) InitTask2.host;
        model4.messageList.toListCopy();

        MessageModel3 finalModel = (MessageModel3) InitTask2.host;
        List result = finalModel.loadNewMessages(finalModel.pageSize + 5);

        return new MessageUpdateBundle(result, latestSystemMessage, lastReadMessage);
    }

    /**
     * Reloads all messages for the session uid and submits them to the message list task reached
     * through the send handler's context.
     */
    public static final Object refreshMessageList(final InitTask2 initTask) {
        Object model = initTask.host;
        List<ChatSetting> messages = ((MessageOperatorModel) model).session.getCore().storage().database().messageRepo()
                .queryByUid(((MessageOperatorModel) model).session.getUid());
        ((MessageOperatorModel) model).session.getCore().getDomain().sendHandler().context.getCore().getDomain().messageListTask().submit(messages);
        return null;
    }

    // Commits pending local deletes whose grace period has passed and reschedules the rest.
    public static final Object scanPendingDeletes(final InitTask2 initTask) {
        // Each pending entry pairs a message uuid with its mark time stored as a string.
        Object model = initTask.host;
        MessageDispatcher7 dispatcher = (MessageDispatcher7) model;
        List<Pair<String, String>> pending = dispatcher.repos.kvDao().queryByKey("local_delete_time");
        // A null query result ends the scan, while an empty list just skips the loop.
        if (pending == null) {
            return null;
        }

        final MessageDispatcher7 disp = (MessageDispatcher7) initTask.host;
        long ttlMs = disp.context.options().config.deleteConfig.ttlMs;
        long gracePeriodMs = disp.context.options().config.deleteConfig.gracePeriodMs;
        // Deletes become due once ttl plus grace has passed since marking; for example, ttl 1000
        // and grace 500 give 1500 ms.
        long orphanThresholdMs = ttlMs + gracePeriodMs;
        long nowMs = System.currentTimeMillis();

        ImLogger3 logger = disp.context.logger();
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("scanAndCommitPendingDeletes: ");
        sb.append(pending.size());
        sb.append(" pending");
        String logMsg = StringBuilderUtils.release(sb);
        ImLogger3.log(logger, "DeleteMsgHandler", logMsg, 4);

        for (Pair<String, String> entry : pending) {
            String msgUuid = entry.getFirst();
            String markedTimeStr = entry.getSecond();

            ChatSetting msg = disp.repos.messageDao().getByUuid(msgUuid);
            // Entries whose message is gone, is no longer marked deleted, or has an unparsable
            // time lose both KV keys and are skipped.
            if (msg == null) {
                disp.repos.kvDao().removeKey(msgUuid, "local_delete_time");
                disp.repos.kvDao().removeKey(msgUuid, "local_delete_is_local");
                continue;
            }

            if (msg.getDeleted() != 1) {
                disp.repos.kvDao().removeKey(msgUuid, "local_delete_time");
                disp.repos.kvDao().removeKey(msgUuid, "local_delete_is_local");
                continue;
            }

            long markedTimeMs;
            try {
                markedTimeMs = CastLongProtector.parseLong(markedTimeStr);
            } catch (NumberFormatException e) {
                disp.repos.kvDao().removeKey(msgUuid, "local_delete_time");
                disp.repos.kvDao().removeKey(msgUuid, "local_delete_is_local");
                continue;
            }
            long ageMs = nowMs - markedTimeMs;

            // Continuing the example, a message marked 1600 ms ago is committed now, while one
            // marked 1200 ms ago is rescheduled after 300 ms.
            if (ageMs >= orphanThresholdMs) {
                disp.commitDelete(markedTimeMs, msgUuid, msg.getConversationId());
            } else {
                long remainingMs = orphanThresholdMs - ageMs;
                long delayMs = remainingMs;
                long orphanMarkMs = markedTimeMs;
                // The original mark time is passed on, so a rescheduled delete keeps the age it
                // has already built up.
                disp.scheduleDelete(delayMs, orphanMarkMs, msgUuid, msg.getConversationId());
            }
        }

        return null;
    }

    /**
     * Returns every stored conversation from the host handler's conversation DAO.
     */
    public static final Object getMessageState(final InitTask2 initTask) {
        Object model = initTask.host;
        InitHandler handler = (InitHandler) model;
        return handler.repos.conversationDao().queryAll();
    }
}

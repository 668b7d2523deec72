/*
 * Saves a batch of conversation infos from a get-conversation-info response, pairing each with the
 * message body the caller already holds for that conversation. Conversations with no body in
 * bodyMap are skipped. The per-conversation saves may run inside one database transaction,
 * followed by a single batch DAO update. Ids whose first participant page reports more members go
 * into the caller-supplied hasMoreIds set.
 */
package app.ui;

import android.util.Pair;

import com.bytedance.im.core.proto.ConversationInfoV2;
import com.bytedance.im.core.proto.MessageBody;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BatchConvInfoTask implements ConversationTransferable {
    public final ConversationInfoTask task;
    public final ErrorFactory request;
    public final Map bodyMap;
    public final int inboxType;
    public final Set hasMoreIds;

    public BatchConvInfoTask(ConversationInfoTask task, ErrorFactory request,
                                Map bodyMap, int inboxType, Set hasMoreIds) {
        this.task = task;
        this.request = request;
        this.bodyMap = bodyMap;
        this.inboxType = inboxType;
        this.hasMoreIds = hasMoreIds;
    }

    @Override
    public final Object call() {
        List<ConversationInfoV2> convInfoList =
                request.response.body.get_conversation_info_list_v2_body.conversation_info_list;
        // An absent or empty list returns null, not an empty list, and nothing is written and no
        // transaction is opened.
        if (convInfoList == null || convInfoList.isEmpty()) {
            return null;
        }

        List<Conversation3> convs = new ArrayList<>();
        List<Pair> results = new ArrayList<>();

        // A transaction is only opened when enabled and none is running yet.
        boolean perfEnabled = task.imContext.getOptions().experimentConfig.enableConvInfoTransaction
                && !task.imContext.getSyncState().getDbComponent().getProxy().inTransaction();
        if (perfEnabled) {
            task.imContext.getSyncState().getDbComponent().getProxy()
                    .beginTransaction("batchGetConvInfoList");
        }

        // ok is true only when this call began a transaction that is now active, so an outer
        // transaction that was already running is never ended here.
        boolean ok = perfEnabled && task.imContext.getSyncState()
                .getDbComponent().getProxy().inTransaction();
        try {
            for (ConversationInfoV2 info : convInfoList) {
                // The body's create_time is passed to the save; a conversation with no matching
                // body contributes nothing, not even a hasMoreIds entry.
                MessageBody msg = (MessageBody) bodyMap.get(info.conversation_id);
                if (msg != null) {
                    Pair p = ConversationInfoHandler2.saveConversationInfo(
                            task.imContext, inboxType, msg.create_time,
                            info, request.getLogId());
                    // Each result pairs the save result with the converted first-page members,
                    // which are null when the info has no participant page. Example: three infos,
                    // one without a body, give two results.
                    if (p != null && p.first != null) {
                        List participants = info.first_page_participants != null
                                ? ConversationConverter2.toMembers(
                                ((Conversation3) p.first).getConversationId(),
                                info.first_page_participants.participants)
                                : null;
                        convs.add((Conversation3) p.first);
                        results.add(new Pair(p, participants));

                        if (info.first_page_participants != null
                                && info.first_page_participants.has_more != null
                                && info.first_page_participants.has_more) {
                            hasMoreIds.add(info.conversation_id);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // On any throwable the transaction is ended as unsuccessful before rethrowing, so the
            // batch update below never runs after a failure.
            if (ok) {
                task.imContext.getSyncState().getDbComponent().getProxy()
                        .endTransaction("batchGetConvInfoList", false);
            }
            throw e;
        }
        if (ok) {
            task.imContext.getSyncState().getDbComponent().getProxy()
                    .endTransaction("batchGetConvInfoList", true);
        }

        // The batch update runs after the transaction has ended, and only when at least one
        // conversation was saved.
        if (!results.isEmpty()) {
            task.imContext.getSyncState().getDaoComponent()
                    .conversationDao.updateConversations(true, 5,
                    (Conversation3[]) convs.toArray(new Conversation3[0]));
        }

        return results;
    }
}

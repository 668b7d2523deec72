/*
 * Propagates a new status for a message into the stored references to it. updateRefMsgList reads
 * the pairs of referencing id and JSON for the message id from the ext property store. For each
 * pair it rewrites the ReferenceInfo with the status, sets it on the referencing message and saves
 * the new JSON. updateRefMsgStatus then hands any changed messages to the domain executor.
 */
package app.ui;

import lambdas.SharedLambdaRunnable;

import com.bytedance.im.core.proto.ReferenceInfo;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.google.gson.s;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class ReferenceInfoUpdater {
    public static final int MAX_RETRY = 0;

    public static final void updateRefMsgStatus(DelegatingImContext context, String str, MessageStatus messageStatus) {
        List updatedMessages = updateRefMsgList(context, str, messageStatus);
        // Null means there were no references, and an empty list means no entry produced a
        // message; neither case schedules work.
        if (updatedMessages != null && !updatedMessages.isEmpty()) {
            context.getSyncState().getDomain().getExecutor().execute(new SharedLambdaRunnable(updatedMessages, context, 30));
        }
    }

    // Rewrites the status inside every stored reference to the given message and returns the referencing messages.
    public static List updateRefMsgList(DelegatingImContext context, String str, MessageStatus messageStatus) {
        ExtPropertyStore propertyStore = context.getSyncState().getDatabase().getDaos().getExtPropertyStore();
        MessageDao2 messageDao = context.getSyncState().getDatabase().getDaos().getMessageDao();
        List<Pair<String, String>> references = propertyStore.getReferences(str);
        if (references == null || references.isEmpty()) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (Pair pair : references) {
            try {
                String messageId = (String) pair.getFirst();
                Gson gson = GsonHolder13.GSON;
                ReferenceInfoEditor newBuilder = GsonProtectorUtils.fromJson(gson, (String) pair.getSecond(), ReferenceInfo.class).newBuilder();
                newBuilder.status = messageStatus;
                ReferenceInfo build = newBuilder.build();
                String json = GsonProtectorUtils.toJson(gson, build);
                ChatMessage4 message = messageDao.findMessage(messageId);
                // Messages missing from the DAO are skipped, and their stored JSON is not
                // rewritten either. With three references and one missing, two messages come back.
                if (message != null) {
                    message.setRefMsg(build);
                    arrayList.add(message);
                    propertyStore.updateReference(messageId, message.getConversationId(), str, json);
                }
            } catch (s e) {
                context.getLogger().error("updateRefMsgListStatus json error", e);
            }
        }
        return arrayList;
    }
}

/*
 * A coroutine step that resolves the messages quoted by a batch of replies and links each reply to
 * its quoted message. Replies are grouped by quoted message id and added to the shared
 * replyMessagesByMsgId cache. Each quoted message is then looked up locally: found ones get their
 * replies bound and are refreshed, and missing ones are requested from the service under a per-id
 * attempt limit. create copies the conversation id and message list and stores the scope, and
 * invoke runs the body at once without suspending.
 */
package app.ui;

import com.bytedance.im.core.proto.ReferenceInfo;
import com.ss.android.ugc.aweme.im.service.impl.AwemeCardManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.service.impl.AwemeCardManager$queryQuotedMsgList$1", f = "AwemeCardManager.kt", l = {}, m = "invokeSuspend")
public final class QuotedMsgQuery extends SuspendLambda implements Function2 {
    public final List<ChatMessage4> messages;
    public Object scope;
    public final String conversationId;

    public QuotedMsgQuery(String str, List<ChatMessage4> list, Continuation continuation) {
        super(2, continuation);
        conversationId = str;
        messages = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        QuotedMsgQuery quotedMsgQuery = new QuotedMsgQuery(conversationId, messages, continuation);
        quotedMsgQuery.scope = obj;
        return (Continuation<Unit>) (Continuation) quotedMsgQuery;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((QuotedMsgQuery) (Object) create(obj, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AwemeCardManager@84f0.queryQuotedMsgList$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Maps each quoted message id to the replies that quote it.
        Map linkedHashMap = new LinkedHashMap();
        List<ChatMessage4> list = messages;
        Collection arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
        for (ChatMessage4 chatMessage : list) {
            AwemeCardManager.INSTANCE.getClass();
            ReferenceInfo referenceInfo = chatMessage.getReferenceInfo();
            // Zero marks a reply with no usable reference; an id is kept only if the reference
            // type is 1809 and the quoted message is neither deleted nor missing.
            long refMsgId = 0L;
            if (referenceInfo != null) {
                Long ref_message_type = referenceInfo.ref_message_type;
                if (ref_message_type != null) {
                    if (((int) ref_message_type.longValue()) == 1809) {
                        MessageStatus referencedStatus = referenceInfo.referenced_message_status;
                        if (referencedStatus != MessageStatus.DELETED && referencedStatus != MessageStatus.NOT_EXIST) {
                            refMsgId = chatMessage.getRefMsgId();
                        }
                    }
                }
            }
            arrayList.add(new Pair(BoxingUtils.boxLong(refMsgId), chatMessage));
        }
        // For example, replies A and B quoting 100 and C with no reference give pairs (100,A),
        // (100,B), (0,C), and this filter drops C.
        Collection arrayList2 = new ArrayList();
        for (Object item : arrayList) {
            if (((Number) ((Pair) item).getFirst()).longValue() > 0) {
                arrayList2.add(item);
            }
        }
        for (Pair pair : (Collection<Pair>) arrayList2) {
            long l = ((Number) pair.getFirst()).longValue();
            Object chatMessage4 = pair.getSecond();
            // The LinkedHashMap keeps ids in first-seen order, so the example yields {100: [A,
            // B]}.
            List list2 = (List) linkedHashMap.get(BoxingUtils.boxLong(l));
            if (list2 != null) {
                Boolean.valueOf(list2.add(chatMessage4));
            } else {
                linkedHashMap.put(BoxingUtils.boxLong(l), new ArrayList(Collections.singletonList(chatMessage4)));
            }
        }
        // With no quoted ids, nothing is cached, looked up or requested.
        if (linkedHashMap.isEmpty()) {
            Unit unit = Unit.INSTANCE;
            TraceSection.end("AwemeCardManager@84f0.queryQuotedMsgList$1");
            return unit;
        }
        AwemeCardManager.INSTANCE.getClass();
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            long longValue = ((Number) entry.getKey()).longValue();
            Collection collection = (Collection) entry.getValue();
            ConcurrentHashMap concurrentHashMap = AwemeCardManager.replyMessagesByMsgId;
            // An existing cache list for an id is extended, so repeated queries build up replies
            // under the same quoted message.
            List list3 = (List) concurrentHashMap.get(longValue);
            if (list3 != null) {
                list3.addAll(collection);
            } else {
               concurrentHashMap.put(longValue, collection);
            }
        }
        List arrayList3 = new ArrayList();
        List arrayList4 = new ArrayList();
        for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            long longValue2 = ((Number) entry2.getKey()).longValue();
            List<ChatMessage4> list4 = (List) entry2.getValue();
            ChatMessage4 messageById = ImStickerUtils.getMessageById(String.valueOf(longValue2));
            if (messageById != null) {
                AwemeCardManager.INSTANCE.getClass();
                // The found message gets all replies grouped under its id in this batch before it
                // is queued for refresh.
                AwemeCardManager.bindReplyMessages(messageById, list4);
                arrayList4.add(messageById);
            } else {
                ConcurrentHashMap<String, Integer> concurrentHashMap2 = AwemeCardManager.previewTypeByScene;
                // previewTypeByScene serves here as an attempt counter keyed by the id's decimal
                // string: an absent entry counts as 0 and becomes 1, then 2, after which the id is
                // no longer requested.
                Integer num = concurrentHashMap2.get(String.valueOf(longValue2));
                // a missing message is queried at most twice
                if (num == null || num.intValue() < 2) {
                    // The placeholder message carries only the quoted id for the remote request.
                    ChatMessage4 chatMessage42 = new ChatMessage4();
                    chatMessage42.setMsgId(longValue2);
                    arrayList3.add(chatMessage42);
                    Integer num2 = concurrentHashMap2.get(String.valueOf(longValue2));
                    int num3 = 0;
                    if (num2 != null) {
                        num3 = num2;
                    }
                    concurrentHashMap2.put(String.valueOf(longValue2), num3 + 1);
                }
            }
        }
        // The refresh uses the conversation id of the first found quoted message rather than the
        // conversationId field, and is skipped when that id is null.
        ChatMessage4 firstOrNull = (ChatMessage4) ListUtils10.firstOrNull(arrayList4);
        if (firstOrNull != null) {
            String conversationId2 = firstOrNull.getConversationId();
            if (conversationId2 != null) {
                ServiceLocator.getIMService(false).getMessageRefreshManager().refreshMessages(conversationId2, arrayList4);
            }
        }
        if (!arrayList3.isEmpty()) {
           // Only the missing ids are requested, while the callback gets the whole grouping map.
           ImServiceHolder.getImService(MessageServiceHolder.HOLDER).fetchConversations(new QuotedMessageCallback(linkedHashMap, 1), conversationId, arrayList3);
        }
        Unit unit2 = Unit.INSTANCE;
        TraceSection.end("AwemeCardManager@84f0.queryQuotedMsgList$1");
        return unit2;
    }
}

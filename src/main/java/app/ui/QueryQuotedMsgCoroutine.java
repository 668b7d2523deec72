/*
 * The coroutine body that resolves the message a reply quotes. If the quoted message is found
 * locally by id, the quoting message is attached as its reply and the quoted message's
 * conversation is refreshed. If it is not found, a remote fetch starts for a placeholder carrying
 * that id, limited by a per-id attempt counter kept in AwemeCardManager.previewTypeByScene. create
 * copies the captured message and id into a new instance bound to the given scope, and invoke runs
 * that instance with Unit.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.aweme.im.service.impl.AwemeCardManager;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.service.impl.AwemeCardManager$queryQuotedMsg$1", f = "AwemeCardManager.kt", l = {}, m = "invokeSuspend")
public final class QueryQuotedMsgCoroutine extends SuspendLambda implements Function2 {
    public final String msgId;
    public final Message quotingMessage;
    public Object scope;

    public QueryQuotedMsgCoroutine(Message message, String str, Continuation continuation) {
        super(2, continuation);
        this.quotingMessage = message;
        this.msgId = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        String str = this.msgId;
        QueryQuotedMsgCoroutine queryQuotedMsgCoroutine = new QueryQuotedMsgCoroutine(this.quotingMessage, str, completion);
        queryQuotedMsgCoroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) queryQuotedMsgCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((QueryQuotedMsgCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodCollector.i("AwemeCardManager@84f0.queryQuotedMsg$1");
        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure. The body has no suspension point,
        // so it always runs to completion and returns Unit.
        ResultKt.throwOnFailure(obj);
        Message findMessageById = ImStickerUtils.findMessageById(this.msgId);
        if (findMessageById != null) {
            AwemeCardManager.setReplyMessages(findMessageById, Collections.singletonList(this.quotingMessage));
            // Because the list has exactly one element, firstOrNull always yields findMessageById,
            // so the refresh is skipped only when its conversation id is null.
            List<Message> singletonList = Collections.singletonList(findMessageById);
            Message first = (Message) ListUtils.firstOrNull(singletonList);
            if (first != null) {
                String conversationId = first.getConversationId();
                if (conversationId != null) {
                    IMServiceProvider.getIMService(false).getMessageRefreshManager().refreshMessages(conversationId, singletonList);
                }
            }
        } else {
            String str = this.msgId;
            Message message = this.quotingMessage;
            ConcurrentHashMap<String, Integer> concurrentHashMap = AwemeCardManager.previewTypeByScene;
            // The counter is read here and read again before the increment. For example, an absent
            // count stores 1, then 2, and after that this branch is skipped for the id.
            Integer num = concurrentHashMap.get(str);
            // Retry the remote lookup at most twice per message id.
            if (num == null || num.intValue() < 2) {
                Integer num2 = concurrentHashMap.get(str);
                concurrentHashMap.put(str, BoxingUtils.boxInt((num2 != null ? num2.intValue() : 0) + 1));
                // The placeholder carries only the quoted id, so the repository can look up that
                // message within the quoting message's conversation.
                Message placeholder = new Message();
                placeholder.setMsgId(CastLongProtector.parseLong(str));
                ImMessageRepository repository = ImServiceHolder.getImService(ImMessageRepository.HOLDER);
                String conversationId = message.getConversationId();
                List<Message> list = Collections.singletonList(placeholder);
                // The fetch is handed off with its own callback, and this body returns without
                // waiting for the result.
                repository.fetchConversations(new ExtCallback(message, 0), conversationId, list);
            }
        }
        Unit unit = Unit.INSTANCE;
        MethodCollector.o("AwemeCardManager@84f0.queryQuotedMsg$1");
        return unit;
    }
}

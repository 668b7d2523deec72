/*
 * Handles a bridge call that rewrites a message's raw card data. It finds the message the same way
 * as the other local-data handlers: parsed server id first, then client id. It decodes the message
 * content as a DynamicCardTemplate and sets rawData on its dynamic info component. It then writes
 * the re-encoded template back into the message and retries the message through the IM service,
 * with an XBridgeResultCallback in mode 1 answering the block. The block fails early when the
 * message is missing or cannot be decoded.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.im.message.template.card.DynamicCardTemplate;
import com.ss.android.ugc.aweme.im.message.template.card.dynamic.DynamicInfoComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendInvoker;

@CoroutineInfo(c = "com.ss.android.ugc.aweme.dynamic.card.jsb.RewriteMsgDataMethod$handle$2", f = "RewriteMsgDataMethod.kt", l = {}, m = "invokeSuspend")
public final class RewriteMsgDataCoroutine extends SuspendLambda implements Function2 {
    public final CompletionBlock<RewriteMsgResult> $block;
    public final String $methodName;
    public final RewriteMsgDataParams $request;
    public final RewriteMsgHandler this$0;

    public RewriteMsgDataCoroutine(RewriteMsgDataParams rewriteMsgDataParams, CompletionBlock<RewriteMsgResult> completionBlock, String str, RewriteMsgHandler rewriteMsgHandler, Continuation<? super RewriteMsgDataCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$request = rewriteMsgDataParams;
        this.$block = completionBlock;
        this.$methodName = str;
        this.this$0 = rewriteMsgHandler;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RewriteMsgDataCoroutine(this.$request, this.$block, this.$methodName, this.this$0, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SuspendInvoker) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Each return path calls the matching exit, including both early failures.
        TraceMachine.enter("RewriteMsgDataMethod@8313.handle$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        final String clientMsgId = this.$request.getClientMsgId();
        Object parsedId;
        try {
            String serverMsgId = this.$request.getServerMsgId();
            parsedId = Boxing.boxLong(CastLongProtector.parseLong(serverMsgId));
            Result.constructor_impl(parsedId);
        } catch (Throwable th) {
            parsedId = new ResultFailure(th);
            Result.constructor_impl(parsedId);
        }
        Long msgId = (Long) (Result.isFailure_impl(parsedId) ? null : parsedId);
        // A failed or non-positive server id becomes a client-id-only lookup inside findMessage.
        final ChatMessage chatMessage = MsgLookup.findMessage(msgId != null ? msgId.longValue() : -1L, clientMsgId);
        if (chatMessage == null) {
            XBaseResultModel model = (XBaseResultModel) ModelFactory.createModel(RewriteMsgResult.class, this.$methodName);
            ((CompletionBlock) this.$block).onFailure(0, "msg doesn't exist in db", model);
            TraceMachine.exit("RewriteMsgDataMethod@8313.handle$2");
            return Unit.INSTANCE;
        }
        DynamicCardTemplate template = (DynamicCardTemplate) TemplateDecoder.decodeTemplate(chatMessage);
        // A message that exists but does not decode to a template fails with its own message, so
        // callers can tell this apart from a missing message.
        if (template == null) {
            XBaseResultModel model = (XBaseResultModel) ModelFactory.createModel(RewriteMsgResult.class, this.$methodName);
            ((CompletionBlock) this.$block).onFailure(0, "msg parse error", model);
            TraceMachine.exit("RewriteMsgDataMethod@8313.handle$2");
            return Unit.INSTANCE;
        }
        DynamicInfoComponent dynamicInfoComponent = template.dynamicInfo;
        // Without a dynamic info component the template is still re-encoded and retried unchanged.
        if (dynamicInfoComponent != null) {
            // rawData is optional, so a request without it sets the field to null.
            dynamicInfoComponent.rawData = this.$request.getRawData();
        }
        // The content must be replaced before retryMessage, or the retry would send the old
        // payload.
        chatMessage.setContentPB(template.encode());
        ImService.getImService(ImMessageRepository.HOLDER).retryMessage(new Conversation(String.valueOf(Reflection.createKotlinClass(this.this$0.getClass()).getSimpleName())), chatMessage, new XBridgeResultCallback(this.$block, this.$methodName, 1));
        TraceMachine.exit("RewriteMsgDataMethod@8313.handle$2");
        return Unit.INSTANCE;
    }
}

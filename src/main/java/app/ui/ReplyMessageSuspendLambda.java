/*
 * Coroutine body that looks up the message being replied to. It reads the reply id from the
 * provider, resolves the MessageViewModel through the assem's lazy holder, and asks the
 * conversation manager's repository for that message. create copies the captured assem and
 * provider into a fresh instance, and invoke runs that instance's invokeSuspend with Unit, so each
 * invocation starts from new state.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.aweme.tako.botpage.components.replyquote.TakoReplyQuoteAssem;
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendDebugMetadata(c = "com.ss.android.ugc.aweme.tako.botpage.components.replyquote.TakoReplyQuoteAssem$onBind$1$replyMessage$1", f = "TakoReplyQuoteAssem.kt", l = {}, m = "invokeSuspend")
public final class ReplyMessageSuspendLambda extends SuspendLambdaBase implements Function2 {
    public final TakoReplyQuoteAssem this$0;
    public final ReplyMessageIdProvider replyMessageIdProvider;

    public ReplyMessageSuspendLambda(TakoReplyQuoteAssem takoReplyQuoteAssem, ReplyMessageIdProvider replyMessageIdProvider, CoroutineContinuation<? super ReplyMessageSuspendLambda> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.this$0 = takoReplyQuoteAssem;
        this.replyMessageIdProvider = replyMessageIdProvider;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new ReplyMessageSuspendLambda(this.this$0, this.replyMessageIdProvider, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ReplyMessageSuspendLambda) (Object) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TakoReplyQuoteAssem@ec37.onBind$1$replyMessage$1");
        // The suspended marker is fetched but not used; the body has no suspension point and
        // returns its result directly.
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume result is rethrown here, before any lookup runs.
        ResultUtils.throwOnFailure(obj);
        AssemVMLazy messageViewModelLazy = this.this$0.messageViewModelLazy;
        MessageViewModel messageViewModel = (MessageViewModel) messageViewModelLazy.getValue();
        String replyMessageId = this.replyMessageIdProvider.getReplyMessageId();
        TakoConversationManager conversationManager = messageViewModel.conversationManager;
        // Without a conversation manager the repository lookup is skipped and null is returned.
        Message replyMessage = conversationManager != null ? conversationManager.repository.findMessage(replyMessageId) : null;
        TraceLogger.end("TakoReplyQuoteAssem@ec37.onBind$1$replyMessage$1");
        return replyMessage;
    }
}

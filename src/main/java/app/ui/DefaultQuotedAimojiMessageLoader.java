/*
 * Coroutine body for the quoted aimoji click that fetches the latest stored copy of a message by
 * $msgId from the IM message repository and returns it as its result. create builds a new instance
 * carrying the same id, and invoke runs that instance's invokeSuspend straight away. Nothing in
 * the body suspends, so the lookup runs on whichever dispatcher launched it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: DefaultQuotedMessageClickHandler.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.ui.DefaultQuotedMessageClickHandler$handleQuotedAimojiClick$1$msg$2", f = "DefaultQuotedMessageClickHandler.kt", l = {}, m = "invokeSuspend")
public final class DefaultQuotedAimojiMessageLoader extends SuspendLambda implements Function2 {
    public final long $msgId;

    public DefaultQuotedAimojiMessageLoader(long msgId, Continuation<? super DefaultQuotedAimojiMessageLoader> continuation) {
        this.$msgId = msgId;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DefaultQuotedAimojiMessageLoader(this.$msgId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((DefaultQuotedAimojiMessageLoader) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("DefaultQuotedMessageClickHandler@b1e6.handleQuotedAimojiClick$1$msg$2");
        IntrinsicsKtKt.getCOROUTINE_SUSPENDED();
        // A failure delivered as the resume value is rethrown here, before the repository is
        // touched.
        ResultUtils.throwOnFailure($result);
        ChatMessage latestMessage = ImServiceHolder.getImService(ImMessageRepository.HOLDER).getLatestMessage(this.$msgId);
        TraceLogger.end("DefaultQuotedMessageClickHandler@b1e6.handleQuotedAimojiClick$1$msg$2");
        return latestMessage;
    }
}

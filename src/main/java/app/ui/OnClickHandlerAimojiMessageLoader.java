/*
 * Same single-step lookup as the quoted aimoji loader, traced under an OnClickHandlerImpl label.
 * It fetches the latest stored copy of the message with id $msgId from the IM message repository
 * and returns it. create copies the id into a fresh instance and invoke runs it without
 * suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: OnClickHandlerKt.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.adapter.OnClickHandlerImpl$handleQuotedAimojiClick$1$msg$2", f = "OnClickHandlerKt.kt", l = {}, m = "invokeSuspend")
public final class OnClickHandlerAimojiMessageLoader extends SuspendLambda implements Function2 {
    public final long $msgId;

    public OnClickHandlerAimojiMessageLoader(long msgId, Continuation<? super OnClickHandlerAimojiMessageLoader> continuation) {
        this.$msgId = msgId;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OnClickHandlerAimojiMessageLoader(this.$msgId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((OnClickHandlerAimojiMessageLoader) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("OnClickHandlerImpl@7986.handleQuotedAimojiClick$1$msg$2");
        IntrinsicsKtKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown before the lookup, so a failure never reaches the
        // repository call.
        ResultUtils.throwOnFailure($result);
        ChatMessage latestMessage = ImServiceHolder.getImService(ImMessageRepository.HOLDER).getLatestMessage(this.$msgId);
        TraceLogger.end("OnClickHandlerImpl@7986.handleQuotedAimojiClick$1$msg$2");
        return latestMessage;
    }
}

/*
 * Coroutine body for the OnClickHandlerImpl video click that fetches the newest stored version of
 * the message with id $msgId from the IM message repository and returns it as the coroutine's
 * value. create copies the id into a new instance and invoke runs that body directly, so the
 * lookup finishes in a single pass.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: OnClickHandlerKt.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.adapter.OnClickHandlerImpl$handleQuotedMediaVideoClick$1$videoMsg$2", f = "OnClickHandlerKt.kt", l = {}, m = "invokeSuspend")
public final class OnClickHandlerVideoMessageLoader extends SuspendLambda implements Function2 {
    public final long $msgId;

    public OnClickHandlerVideoMessageLoader(long msgId, Continuation<? super OnClickHandlerVideoMessageLoader> continuation) {
        this.$msgId = msgId;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OnClickHandlerVideoMessageLoader(this.$msgId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((OnClickHandlerVideoMessageLoader) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("OnClickHandlerImpl@7986.handleQuotedMediaVideoClick$1$videoMsg$2");
        IntrinsicsKtKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure($result);
        ChatMessage latestMessage = ImServiceHolder.getImService(ImMessageRepository.HOLDER).getLatestMessage(this.$msgId);
        // The trace end is placed after the lookup, so the section measures just the resume check
        // and the repository read.
        TraceLogger.end("OnClickHandlerImpl@7986.handleQuotedMediaVideoClick$1$videoMsg$2");
        return latestMessage;
    }
}

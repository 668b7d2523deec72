/*
 * Fetches the newest stored copy of the message with id $msgId from the IM message repository and
 * returns it, for the GIF click path traced under OnClickHandlerImpl. Each run starts through
 * create, which copies the id into a new instance. invoke then executes the body directly, with no
 * suspension point.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: OnClickHandlerKt.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.adapter.OnClickHandlerImpl$handleQuotedGifClick$1$gifMsg$2", f = "OnClickHandlerKt.kt", l = {}, m = "invokeSuspend")
public final class OnClickHandlerGifMessageLoader extends SuspendLambda implements Function2 {
    public final long $msgId;

    public OnClickHandlerGifMessageLoader(long msgId, Continuation<? super OnClickHandlerGifMessageLoader> continuation) {
        this.$msgId = msgId;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OnClickHandlerGifMessageLoader(this.$msgId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((OnClickHandlerGifMessageLoader) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("OnClickHandlerImpl@7986.handleQuotedGifClick$1$gifMsg$2");
        IntrinsicsKtKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure($result);
        ChatMessage latestMessage = ImServiceHolder.getImService(ImMessageRepository.HOLDER).getLatestMessage(this.$msgId);
        // The trace section closes only after the lookup, so its timing covers the repository
        // call.
        TraceLogger.end("OnClickHandlerImpl@7986.handleQuotedGifClick$1$gifMsg$2");
        return latestMessage;
    }
}

/*
 * Coroutine body for the OnClickHandlerImpl photo click that reads the latest stored copy of the
 * message with id $msgId through the IM message repository and returns it as the coroutine result.
 * create and invoke pair up so that each start runs on a new instance holding the same id, and the
 * body finishes in one step.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: OnClickHandlerKt.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.adapter.OnClickHandlerImpl$handleQuotedMediaPhotoClick$1$photoMsg$2", f = "OnClickHandlerKt.kt", l = {}, m = "invokeSuspend")
public final class OnClickHandlerPhotoMessageLoader extends SuspendLambda implements Function2 {
    public final long $msgId;

    public OnClickHandlerPhotoMessageLoader(long msgId, Continuation<? super OnClickHandlerPhotoMessageLoader> continuation) {
        this.$msgId = msgId;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OnClickHandlerPhotoMessageLoader(this.$msgId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((OnClickHandlerPhotoMessageLoader) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("OnClickHandlerImpl@7986.handleQuotedMediaPhotoClick$1$photoMsg$2");
        IntrinsicsKtKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure($result);
        // The message is returned without any check that it exists, so the caller decides what a
        // missing result means.
        ChatMessage latestMessage = ImServiceHolder.getImService(ImMessageRepository.HOLDER).getLatestMessage(this.$msgId);
        TraceLogger.end("OnClickHandlerImpl@7986.handleQuotedMediaPhotoClick$1$photoMsg$2");
        return latestMessage;
    }
}

/*
 * Looks up the latest stored copy of the message with id $msgId in the IM message repository and
 * returns it, for the unknown-sticker click path traced under OnClickHandlerImpl. create builds a
 * fresh instance with the same id and invoke runs it immediately. No step suspends, so the value
 * is ready when the repository call returns.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: OnClickHandlerKt.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.adapter.OnClickHandlerImpl$handleQuotedUnknownStickerTypeClick$1$originalStickerMsg$2", f = "OnClickHandlerKt.kt", l = {}, m = "invokeSuspend")
public final class OnClickHandlerUnknownStickerMessageLoader extends SuspendLambda implements Function2 {
    // Id of the quoted sticker message; it is the only state carried from one instance to the next
    // through create.
    public final long $msgId;

    public OnClickHandlerUnknownStickerMessageLoader(long msgId, Continuation<? super OnClickHandlerUnknownStickerMessageLoader> continuation) {
        this.$msgId = msgId;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OnClickHandlerUnknownStickerMessageLoader(this.$msgId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((OnClickHandlerUnknownStickerMessageLoader) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("OnClickHandlerImpl@7986.handleQuotedUnknownStickerTypeClick$1$originalStickerMsg$2");
        IntrinsicsKtKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure($result);
        ChatMessage latestMessage = ImServiceHolder.getImService(ImMessageRepository.HOLDER).getLatestMessage(this.$msgId);
        TraceLogger.end("OnClickHandlerImpl@7986.handleQuotedUnknownStickerTypeClick$1$originalStickerMsg$2");
        return latestMessage;
    }
}

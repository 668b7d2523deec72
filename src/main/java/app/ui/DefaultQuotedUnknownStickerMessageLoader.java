/*
 * Coroutine body for a quoted sticker of unrecognized type that fetches the newest stored copy of
 * the message with id $msgId from the IM message repository and returns it as the result. create
 * passes the id into a fresh instance and invoke runs its body immediately. No step suspends, so
 * the result is ready as soon as the repository call returns.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.ui.DefaultQuotedMessageClickHandler$handleQuotedUnknownStickerTypeClick$1$originalStickerMsg$2", f = "DefaultQuotedMessageClickHandler.kt", l = {}, m = "invokeSuspend")
public final class DefaultQuotedUnknownStickerMessageLoader extends SuspendLambda implements Function2 {
    // Id of the quoted message to look up; it is the only state each instance carries into create.
    public final long $msgId;

    public DefaultQuotedUnknownStickerMessageLoader(long msgId, Continuation<? super DefaultQuotedUnknownStickerMessageLoader> continuation) {
        this.$msgId = msgId;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DefaultQuotedUnknownStickerMessageLoader(this.$msgId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((DefaultQuotedUnknownStickerMessageLoader) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("DefaultQuotedMessageClickHandler@b1e6.handleQuotedUnknownStickerTypeClick$1$originalStickerMsg$2");
        IntrinsicsKtKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure($result);
        ChatMessage latestMessage = ImServiceHolder.getImService(ImMessageRepository.HOLDER).getLatestMessage(this.$msgId);
        TraceLogger.end("DefaultQuotedMessageClickHandler@b1e6.handleQuotedUnknownStickerTypeClick$1$originalStickerMsg$2");
        return latestMessage;
    }
}

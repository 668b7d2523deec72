/*
 * Coroutine body for the quoted photo click that looks up the latest stored copy of the message
 * with id $msgId through the IM message repository and returns it. create hands the same id to a
 * new instance and invoke runs that instance at once. Because the body never suspends, the whole
 * lookup happens in one step on the launching dispatcher.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: DefaultQuotedMessageClickHandler.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.ui.DefaultQuotedMessageClickHandler$handleQuotedMediaPhotoClick$1$photoMsg$2", f = "DefaultQuotedMessageClickHandler.kt", l = {}, m = "invokeSuspend")
public final class DefaultQuotedPhotoMessageLoader extends SuspendLambda implements Function2 {
    public final long $msgId;

    public DefaultQuotedPhotoMessageLoader(long msgId, Continuation<? super DefaultQuotedPhotoMessageLoader> continuation) {
        this.$msgId = msgId;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DefaultQuotedPhotoMessageLoader(this.$msgId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((DefaultQuotedPhotoMessageLoader) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The trace section opened here is closed just before the return, so it spans only the
        // resume check and the repository lookup.
        TraceLogger.begin("DefaultQuotedMessageClickHandler@b1e6.handleQuotedMediaPhotoClick$1$photoMsg$2");
        IntrinsicsKtKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure($result);
        ChatMessage latestMessage = ImServiceHolder.getImService(ImMessageRepository.HOLDER).getLatestMessage(this.$msgId);
        TraceLogger.end("DefaultQuotedMessageClickHandler@b1e6.handleQuotedMediaPhotoClick$1$photoMsg$2");
        return latestMessage;
    }
}

/*
 * Coroutine body for the quoted video click that reads the latest stored version of the message
 * with id $msgId from the IM message repository and returns it. create copies the id into a new
 * instance, and invoke starts that instance's invokeSuspend right away. The body contains no
 * suspension, so the lookup completes in the same call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: DefaultQuotedMessageClickHandler.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.ui.DefaultQuotedMessageClickHandler$handleQuotedMediaVideoClick$1$videoMsg$2", f = "DefaultQuotedMessageClickHandler.kt", l = {}, m = "invokeSuspend")
public final class DefaultQuotedVideoMessageLoader extends SuspendLambda implements Function2 {
    public final long $msgId;

    public DefaultQuotedVideoMessageLoader(long msgId, Continuation<? super DefaultQuotedVideoMessageLoader> continuation) {
        this.$msgId = msgId;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DefaultQuotedVideoMessageLoader(this.$msgId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((DefaultQuotedVideoMessageLoader) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("DefaultQuotedMessageClickHandler@b1e6.handleQuotedMediaVideoClick$1$videoMsg$2");
        IntrinsicsKtKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure($result);
        // Whatever getLatestMessage yields is passed straight back; no filtering or checks sit
        // between the repository and the caller.
        ChatMessage latestMessage = ImServiceHolder.getImService(ImMessageRepository.HOLDER).getLatestMessage(this.$msgId);
        TraceLogger.end("DefaultQuotedMessageClickHandler@b1e6.handleQuotedMediaVideoClick$1$videoMsg$2");
        return latestMessage;
    }
}

/*
 * Records a quoted attachment's latest state on a chat message and persists it. The status goes
 * into the message's local ext under "ref_attachment_state". The message, alone in a list, is then
 * passed to the message service's insertMessages with a fixed reason label.
 */
package app.ui;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.CoroutineScope;

@DebugInfo(c = "com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.data.factory.handler.QuoteContentFromAttachmentLogicHandler$tryUpdateLatestStatus$1", f = "QuoteContentFromAttachmentLogicHandler.kt", l = {}, m = "invokeSuspend")
public final class QuoteAttachmentStatusLambda extends SuspendLambda implements Function2 {
    // The chat message whose local ext is updated.
    public final ChatMessage4 handler;
    public final String status;

    public QuoteAttachmentStatusLambda(ChatMessage4 chatMessage4, String str, Continuation<? super QuoteAttachmentStatusLambda> continuation) {
        super(2, (Continuation) continuation);
        this.handler = chatMessage4;
        this.status = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new QuoteAttachmentStatusLambda(this.handler, this.status, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("QuoteContentFromAttachmentLogicHandler@afc8.tryUpdateLatestStatus$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        MessageServiceHolder messageService = ImServiceHolder.getImService(MessageServiceHolder.HOLDER);
        Conversation reason = new Conversation("Update latest flag for QuoteContentFromAttachmentLogicHandler");
        ChatMessage4 message = this.handler;
        // Mutates the message object passed in, so any holder of that reference sees the new state
        // and any earlier value under this key is overwritten.
        message.getLocalExt().put("ref_attachment_state", this.status);
        // Only this one message is re-inserted, with a Conversation carrying a fixed label that
        // names this handler.
        messageService.insertMessages(reason, Collections.singletonList(message), false);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("QuoteContentFromAttachmentLogicHandler@afc8.tryUpdateLatestStatus$1");
        return unit;
    }
}

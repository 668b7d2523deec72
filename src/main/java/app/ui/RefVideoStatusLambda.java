/*
 * Records a referenced video's latest state on a chat message. The status goes into the message's
 * local ext under "ref_video_state", and then the message alone is passed to insertMessages with a
 * fixed reason label.
 */
package app.ui;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.CoroutineScope;

@DebugInfo(c = "com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.data.factory.handler.RefVideoQCLogicHandler$tryUpdateLatestStatus$1", f = "RefVideoQCLogicHandler.kt", l = {}, m = "invokeSuspend")
public final class RefVideoStatusLambda extends SuspendLambda implements Function2 {
    // Chat message whose local ext receives the state.
    public final ChatMessage4 handler;
    public final String status;

    public RefVideoStatusLambda(ChatMessage4 chatMessage4, String str, Continuation<? super RefVideoStatusLambda> continuation) {
        super(2, (Continuation) continuation);
        this.handler = chatMessage4;
        this.status = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RefVideoStatusLambda(this.handler, this.status, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RefVideoQCLogicHandler@9228.tryUpdateLatestStatus$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows a failed resume result before the message is touched.
        ResultUtils.throwOnFailure(obj);
        MessageServiceHolder messageService = ImServiceHolder.getImService(MessageServiceHolder.HOLDER);
        Conversation reason = new Conversation("Update latest flag for RefVideoQCLogicHandler");
        ChatMessage4 message = this.handler;
        // Mutates the passed message in place before it is re-inserted, overwriting any earlier
        // value under this key.
        message.getLocalExt().put("ref_video_state", this.status);
        // A single-element list, so only this message is written.
        messageService.insertMessages(reason, Collections.singletonList(message), false);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("RefVideoQCLogicHandler@9228.tryUpdateLatestStatus$1");
        return unit;
    }
}

/*
 * Forwards one live message to a content message forwarder from a coroutine body that does not
 * suspend. The message is captured in the constructor. invoke builds a copy through create with
 * the new completion and runs its invokeSuspend, which rethrows a failed result, forwards the
 * message and returns Unit between trace markers.
 */
package app.ui;

import com.ss.ugc.live.sdk.message.data.IMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.common.biz.us.message.UsECLiveMessageCenter$onReceive$2", f = "UsECLiveMessageCenter.kt", l = {}, m = "invokeSuspend")
public final class MessageReceiveContinuation extends SuspendLambda implements Function2 {
    public final IMessage message;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("UsECLiveMessageCenter@91bf.onReceive$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // The same message object is forwarded on each run, since copies made by create share it.
        EcContentMessageForwarder.forwardMessage(message);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("UsECLiveMessageCenter@91bf.onReceive$2");
        return unit;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CoroutineScope) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public MessageReceiveContinuation(IMessage message, Continuation<? super MessageReceiveContinuation> completion) {
        super(2, (Continuation) completion);
        this.message = message;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MessageReceiveContinuation(message, (Continuation) completion);
    }
}

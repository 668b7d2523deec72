/*
 * Suspend lambda run when a websocket failure response arrives for a sequence id. It logs the id
 * and, unless that id is in the center's pendingAcks, calls onAck with it on the ack handler of
 * every listener in the registry. create builds a new instance with the same center and seqId, and
 * invoke runs that instance's body with Unit. The body makes no suspending calls and returns Unit.
 */
package app.ui;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.CoroutineScope;

@CoroutineMetadata(c = "com.bytedance.im.core.internal.link.DefaultIMUseCaseCenter$receiveWsFailureAck$1", f = "DefaultIMUseCaseCenter.kt", l = {}, m = "invokeSuspend")
public final class ReceiveWsFailureAckAction extends SuspendLambda implements Function2 {
    public final long seqId;
    public final DefaultIMUseCaseCenter center;

    public ReceiveWsFailureAckAction(DefaultIMUseCaseCenter defaultIMUseCaseCenter, long j, Continuation<? super ReceiveWsFailureAckAction> continuation) {
        this.center = defaultIMUseCaseCenter;
        this.seqId = j;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReceiveWsFailureAckAction(center, seqId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((CoroutineScope) (Object) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("DefaultIMUseCaseCenter@568c.receiveWsFailureAck$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        ImLogger3.log(center.client.getLogger(), "IMUseCaseCenter", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("receiveWs failure response seqId is ").append(seqId)), 4);
        // An id still in pendingAcks skips notification entirely, e.g. seqId 7 present there means
        // no onAck calls.
        if (!center.pendingAcks.contains(seqId)) {
            AckListenerRegistry registry = center.listenerRegistry;
            // Boxed once and shared by every listener call in the loop.
            Long boxedSeqId = BoxingUtils.boxLong(seqId);
            Iterator<AckListener> iterator = registry.listeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().getAckHandler().onAck(boxedSeqId);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("DefaultIMUseCaseCenter@568c.receiveWsFailureAck$1");
        return unit;
    }
}

/*
 * A two-argument suspend lambda that ignores its first argument and finishes at once with Unit.
 * invoke takes the continuation from the second argument, builds a fresh instance and runs
 * invokeSuspend with Unit. The body records a named trace section around its work and rethrows any
 * failure carried by its input.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.bytedance.im.core.client.DefaultSendMessageQueue$DefaultInterruptibleDelay$delayForDurationInMs$2$2", f = "DefaultSendMessageQueue.kt", l = {}, m = "invokeSuspend")
public final class DelayForDurationContinuation extends SuspendLambda implements Function2 {
    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("DefaultSendMessageQueue$DefaultInterruptibleDelay@f3ea.delayForDurationInMs$2$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure passed as the resume value is rethrown rather than turned into Unit.
        ResultKt.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("DefaultSendMessageQueue$DefaultInterruptibleDelay@f3ea.delayForDurationInMs$2$2");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the second argument is used; the first, whatever it holds, never reaches the body.
        Continuation continuation = (Continuation) obj2;
        return new DelayForDurationContinuation(continuation).invokeSuspend(Unit.INSTANCE);
    }

    public DelayForDurationContinuation(Continuation<? super DelayForDurationContinuation> continuation) {
        // Arity 2 matches Function2: one receiver-like value plus the continuation.
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first parameter is dropped here too, since the body has no field to store it in.
        return (Continuation<Unit>) (Continuation) new DelayForDurationContinuation((Continuation) continuation);
    }
}

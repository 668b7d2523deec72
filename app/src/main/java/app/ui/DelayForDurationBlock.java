/*
 * A one-argument suspend lambda that completes right away with Unit and carries no state of its
 * own. invoke turns its argument into a continuation, wraps it in a new instance and runs
 * invokeSuspend with Unit. The body wraps its work in a trace section and rethrows a failure it
 * receives as input, so a normal call only returns Unit.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.bytedance.im.core.client.DefaultSendMessageQueue$DefaultInterruptibleDelay$delayForDurationInMs$2$1", f = "DefaultSendMessageQueue.kt", l = {}, m = "invokeSuspend")
public final class DelayForDurationBlock extends SuspendLambda implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        // The argument must be a Continuation or the cast throws; Unit is the starting value for a
        // fresh run.
        return new DelayForDurationBlock(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("DefaultSendMessageQueue$DefaultInterruptibleDelay@f3ea.delayForDurationInMs$2$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the value handed in holds a failure, it is thrown here and Unit is not returned.
        ResultKt.throwOnFailure(result);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("DefaultSendMessageQueue$DefaultInterruptibleDelay@f3ea.delayForDurationInMs$2$1");
        return unit;
    }

    public DelayForDurationBlock(Continuation<? super DelayForDurationBlock> continuation) {
        super(1, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // Gives the coroutine machinery an unstarted instance for the continuation; invoke builds
        // one the same way and then runs it.
        return (Continuation<Unit>) (Continuation) new DelayForDurationBlock((Continuation) continuation);
    }
}

/*
 * Runs a stored block with the argument handed to invoke, inside a coroutine body that completes
 * without suspending. create builds a fresh instance around the same block and the new completion
 * and records the argument in value. invoke then runs that instance's invokeSuspend, which
 * rethrows a failed result and calls the block with value between trace markers.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.bytedance.assem.arch.viewModel.AssemViewModel$runOnWorkThread$1", f = "AssemViewModel.kt", l = {}, m = "invokeSuspend")
public final class RunOnWorkThreadContinuation extends SuspendLambda implements Function2 {
    // Only create assigns this; an instance built directly by the constructor keeps null here and
    // passes null to the block.
    public Object value;
    public final Function1<CoroutineContextHolder, Unit> block;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AssemViewModel@239f.runOnWorkThread$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        Object holder = this.value;
        ((Function1) this.block).invoke(holder);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AssemViewModel@239f.runOnWorkThread$1");
        return unit;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RunOnWorkThreadContinuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public RunOnWorkThreadContinuation(Function1<? super CoroutineContextHolder, Unit> block, Continuation<? super RunOnWorkThreadContinuation> completion) {
        super(2, (Continuation) completion);
        this.block = (Function1<CoroutineContextHolder, Unit>) block;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        RunOnWorkThreadContinuation continuation = new RunOnWorkThreadContinuation(block, (Continuation) completion);
        continuation.value = value;
        return (Continuation<Unit>) (Continuation) continuation;
    }
}

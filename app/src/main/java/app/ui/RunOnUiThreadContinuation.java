/*
 * Runs a stored block with the first argument given to invoke, as a coroutine body that does not
 * suspend. invoke calls create, which builds a new instance with the same block and the new
 * completion and saves the argument in value. invokeSuspend on that new instance then rethrows a
 * failed result and calls the block with value between trace markers.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.bytedance.assem.arch.viewModel.AssemViewModel$runOnUIThread$1", f = "AssemViewModel.kt", l = {}, m = "invokeSuspend")
public final class RunOnUiThreadContinuation extends SuspendLambda implements Function2 {
    // Left null by the constructor and set only by create; if invokeSuspend runs on an instance
    // that did not come from create, the block receives null.
    public Object value;
    public final Function1<CoroutineContextHolder, Unit> block;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AssemViewModel@239f.runOnUIThread$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        Object holder = this.value;
        ((Function1) this.block).invoke(holder);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AssemViewModel@239f.runOnUIThread$1");
        return unit;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RunOnUiThreadContinuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public RunOnUiThreadContinuation(Function1<? super CoroutineContextHolder, Unit> block, Continuation<? super RunOnUiThreadContinuation> completion) {
        super(2, (Continuation) completion);
        this.block = (Function1<CoroutineContextHolder, Unit>) block;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        RunOnUiThreadContinuation continuation = new RunOnUiThreadContinuation(block, (Continuation) completion);
        continuation.value = value;
        return (Continuation<Unit>) (Continuation) continuation;
    }
}

/*
 * Implements a one-argument suspend lambda that finishes immediately with Boolean true. invoke
 * wraps the given continuation in a new instance and runs invokeSuspend with Unit. invokeSuspend
 * records a trace section around its work, rethrows a failure passed in as the result, and
 * otherwise returns true.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.bytedance.ext_power_list.AssemSingleListViewModel$refreshInternal$1", f = "AssemSingleListViewModel.kt", l = {}, m = "invokeSuspend")
public final class AssemRefreshTask extends SuspendLambda implements Function1 {
    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AssemSingleListViewModel@7ba5.refreshInternal$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Any failure delivered as the resume value surfaces here as a thrown exception instead of
        // a true result.
        ResultKt.throwOnFailure(obj);
        Boolean result = true;
        TraceSection.end("AssemSingleListViewModel@7ba5.refreshInternal$1");
        return result;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        // Building a fresh instance per call means no state carries over between runs.
        return new AssemRefreshTask(continuation).invokeSuspend(Unit.INSTANCE);
    }

    public AssemRefreshTask(Continuation<? super AssemRefreshTask> continuation) {
        super(1, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // Produces an unstarted copy bound to the given continuation; unlike invoke it does not
        // run the body.
        return (Continuation<Unit>) (Continuation) new AssemRefreshTask((Continuation) continuation);
    }
}

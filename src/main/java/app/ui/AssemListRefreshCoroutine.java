/*
 * A one-argument suspend lambda that reports whether the continuation it holds is still active. It
 * returns a Boolean, not Unit. It is true only when that continuation is a
 * CancellableContinuation3 whose isActive() is true. Each call to invoke builds a fresh copy
 * through create and then runs it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@CoroutineDebugInfo(c = "com.bytedance.ext_power_list.AssemListViewModel$config$2$1$onRefresh$1", f = "AssemListViewModel.kt", l = {}, m = "invokeSuspend")
public final class AssemListRefreshCoroutine extends SuspendLambda implements Function1 {
    public final Continuation<ApiResult<Object>> continuation;

    @Override
    public Object invoke(Object completion) {
        // A new instance is built for every call, so each run starts from its own state and shares
        // only the captured continuation.
        return ((AssemListRefreshCoroutine) (Object) create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        TraceLogger.begin("AssemListViewModel@fb1f.config$2$1$onRefresh$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // If the incoming result carries a failure, it is rethrown here, before any check runs.
        ResultUtils.throwOnFailure(result);
        Continuation<ApiResult<Object>> continuation = this.continuation;
        // Any other continuation type gives null here, so the answer below is false instead of a
        // cast error.
        CancellableContinuation3 cancellableContinuation = continuation instanceof CancellableContinuation3 ? (CancellableContinuation3) continuation : null;
        Object valueOf = Boolean.valueOf(cancellableContinuation != null && cancellableContinuation.isActive());
        TraceLogger.end("AssemListViewModel@fb1f.config$2$1$onRefresh$1");
        return valueOf;
    }

    public AssemListRefreshCoroutine(Continuation<? super ApiResult<Object>> continuation, Continuation<? super AssemListRefreshCoroutine> completion) {
        super(1, (Continuation) completion);
        this.continuation = (Continuation<ApiResult<Object>>) (Continuation) continuation;
    }

    @Override
    public Continuation<Unit> create(Continuation<?> completion) {
        AssemListRefreshCoroutine coroutine = new AssemListRefreshCoroutine(continuation, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}

/*
 * A suspend lambda taking only a continuation, whose body completes at once with Boolean true.
 * Starting it through invoke builds a fresh instance tied to that continuation and calls
 * invokeSuspend with Unit. The body brackets its work in a named trace section and rethrows any
 * failure delivered as its input.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.bytedance.ext_power_list.AssemSingleListViewModel$refreshInner$1", f = "AssemSingleListViewModel.kt", l = {}, m = "invokeSuspend")
public final class AssemRefreshInnerTask extends SuspendLambda implements Function1 {
    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AssemSingleListViewModel@7ba5.refreshInner$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows when the incoming value is a failure, so true is returned only for a normal
        // resume.
        ResultKt.throwOnFailure(obj);
        Boolean result = true;
        TraceSection.end("AssemSingleListViewModel@7ba5.refreshInner$1");
        return result;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        // Each invocation gets its own instance; Unit is passed because a first run has no prior
        // result.
        return new AssemRefreshInnerTask(continuation).invokeSuspend(Unit.INSTANCE);
    }

    public AssemRefreshInnerTask(Continuation<? super AssemRefreshInnerTask> continuation) {
        // Arity 1 matches Function1, where the continuation is the single argument.
        super(1, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AssemRefreshInnerTask((Continuation) continuation);
    }
}

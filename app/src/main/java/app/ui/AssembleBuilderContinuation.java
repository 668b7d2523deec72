/*
 * Coroutine body for one step of builder assembly: once invoked, it checks the incoming result and
 * otherwise only opens and closes a trace section. invoke builds a fresh instance through create
 * and runs it with Unit, so each call starts with no state left from earlier runs.
 */
package app.ui;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.feed.platform.dispatch.ComponentAssembler$assembleBuilderAsync$2$1", f = "ComponentAssembler.kt", l = {}, m = "invokeSuspend")
public final class AssembleBuilderContinuation extends SuspendLambda implements Function2 {
    public AssembleBuilderContinuation(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.beginSection("ComponentAssembler@88c1.assembleBuilderAsync$2$1");
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception carried by a failed result before anything else runs.
        ResultKt.throwOnFailure(result);
        TraceSection.endSection("ComponentAssembler@88c1.assembleBuilderAsync$2$1");
        return null;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AssembleBuilderContinuation(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ((AssembleBuilderContinuation) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        // The value from invokeSuspend is dropped, so callers of invoke always receive null.
        return null;
    }
}

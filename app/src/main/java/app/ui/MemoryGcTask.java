/*
 * Runs a single garbage collection request as a coroutine body, bracketed by begin and end trace
 * markers. invoke ignores its first argument, builds a fresh task around the given continuation
 * and runs it at once with Unit, so each call makes one request.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.performance.MemoryCompactionManager$runGcInternal$1", f = "MemoryCompactionManager.kt", l = {}, m = "invokeSuspend")
public final class MemoryGcTask extends SuspendLambda implements Function2 {
    public MemoryGcTask(Continuation<? super MemoryGcTask> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MemoryGcTask((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return new MemoryGcTask(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MemoryCompactionManager@ca68.runGcInternal$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed incoming result is rethrown here, before any work is done.
        ResultKt.throwOnFailure(result);
        try {
            // Any Throwable from the request is swallowed, so the end trace marker is still
            // reached and Unit is returned.
            Runtime.getRuntime().gc();
        } catch (Throwable throwable) {
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MemoryCompactionManager@ca68.runGcInternal$1");
        return unit;
    }
}

/*
 * Executes a captured task as the body of a non-suspending Kotlin suspend lambda and completes
 * with Unit. The body runs synchronously inside invoke, calling the task exactly once between
 * trace begin and end calls that share one label.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.livesdk.livedecision.IOThreadScheduler$run$1", f = "ThreadSchduler.kt", l = {}, m = "invokeSuspend")
public final class IoRunCoroutine extends SuspendLambda implements Function2 {
    public final Function0<Unit> task;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("IOThreadScheduler@1992.run$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure passed in as a Result is rethrown before the task runs, so the task is skipped
        // in that case.
        ResultKt.throwOnFailure(result);
        this.task.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IOThreadScheduler@1992.run$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IoRunCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public IoRunCoroutine(Function0<Unit> task, Continuation<? super IoRunCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.task = task;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each create yields an independent coroutine object that shares the same task reference.
        return (Continuation<Unit>) (Continuation) new IoRunCoroutine(this.task, (Continuation) continuation);
    }
}

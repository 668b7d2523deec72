/*
 * Runs a captured Runnable as the body of a two-argument suspend lambda. invoke builds a fresh
 * instance through create that shares the same Runnable, then drives it with Unit. invokeSuspend
 * rethrows a failed incoming result, runs the Runnable inside a trace section and returns Unit in
 * one pass, since the body has no suspension point.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.bytedance.live.render.utils.CoroutineHelper$runWithCoroutine$1",
        f = "CoroutineHelper.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CoroutineRunnableTask extends SuspendLambda implements Function2 {
    public final Runnable runnable;

    @Override
    public final Object invokeSuspend(Object result) {
      TraceLogger.begin("CoroutineHelper@8e34.runWithCoroutine$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed incoming result is thrown here, so the Runnable does not run for a coroutine
        // resumed with an error.
        ResultKt.throwOnFailure(result);
        runnable.run();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CoroutineHelper@8e34.runWithCoroutine$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((CoroutineRunnableTask)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is dropped; only the captured Runnable and the new completion reach
        // the copy.
        return (Continuation<Unit>)(Continuation)(new CoroutineRunnableTask(this.runnable, (Continuation)completion));
    }

    public CoroutineRunnableTask(Runnable runnable, Continuation<? super CoroutineRunnableTask> completion) {
        super(2, (Continuation)completion);
        this.runnable = runnable;
    }
}

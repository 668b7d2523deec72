/*
 * Coroutine step that marks one preload task as finished during batch execution. It never
 * suspends, so one invokeSuspend call finishes the task and returns Unit. invoke creates a fresh
 * instance first.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.ecommerce.preloader.dispatch.ECPreloadTaskDispatcherV2$batchExecute$1$2", f = "ECPreloadTaskDispatcherV2.kt", l = {}, m = "invokeSuspend")
public final class ECPreloadBatchCompletion extends SuspendLambda implements Function2 {
    public final PreloadTask task;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ECPreloadTaskDispatcherV2@b531.batchExecute$1$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume result throws here, so finish() is not called in that case.
        ResultChecks.throwOnFailure(obj);
        this.task.finish();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ECPreloadTaskDispatcherV2@b531.batchExecute$1$2");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ECPreloadBatchCompletion(PreloadTask preloadTask, Continuation<? super ECPreloadBatchCompletion> ks) {
        super(2, (Continuation) ks);
        this.task = preloadTask;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> ks) {
        // Only the task is copied; the scope argument is not needed.
        return (Continuation<Unit>) (Continuation) new ECPreloadBatchCompletion(this.task, (Continuation) ks);
    }
}

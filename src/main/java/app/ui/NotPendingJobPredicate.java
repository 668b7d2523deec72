/*
 * A coroutine predicate over cache states that yields true for any state other than the loading
 * one. create copies the first argument into cacheState on a fresh instance, and invoke runs that
 * instance at once, so each call tests its own value. For example, EmptyCacheState or a
 * LoadedCacheState yields true, and LoadingCacheState yields false.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.service.impl.AwemeFetchManager$getBatchAwemeCacheItem$3$loadingJobs$1$1$1", f = "AwemeFetchManager.kt", l = {}, m = "invokeSuspend")
public final class NotPendingJobPredicate extends SuspendLambda implements Function2 {
    public Object cacheState;

    @Override
    public final Object invokeSuspend(Object obj) {
        Coroutine_TraceInstrumentation.begin("AwemeFetchManager@5bcc.getBatchAwemeCacheItem$3$loadingJobs$1$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // A null state also yields true, because instanceof is false for null.
        Boolean valueOf = Boolean.valueOf(!(this.cacheState instanceof LoadingCacheState));
        Coroutine_TraceInstrumentation.end("AwemeFetchManager@5bcc.getBatchAwemeCacheItem$3$loadingJobs$1$1$1");
        return valueOf;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public NotPendingJobPredicate(Continuation<? super NotPendingJobPredicate> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        NotPendingJobPredicate notPendingJobPredicate = new NotPendingJobPredicate((Continuation) continuation);
        notPendingJobPredicate.cacheState = obj;
        return (Continuation<Unit>) (Continuation) notPendingJobPredicate;
    }
}

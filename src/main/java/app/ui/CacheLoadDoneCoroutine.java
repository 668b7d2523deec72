/*
 * Handles the pool's load-complete signal as a one-shot coroutine body. It forwards the signal to
 * the pool's optional load listener between trace begin and end markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import excluded.ContinuationImpl;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.feed.ghouse.GHouseCachePool$onAllCacheLoadDone$2", f = "GHouseCachePool.kt", l = {}, m = "invokeSuspend")
public final class CacheLoadDoneCoroutine extends SuspendLambda implements Function2 {
    public final GHouseCachePool pool;

    public CacheLoadDoneCoroutine(GHouseCachePool gHouseCachePool, Continuation<? super CacheLoadDoneCoroutine> continuation) {
        super(2, continuation);
        this.pool = gHouseCachePool;
    }

    // Each invocation builds a fresh instance through create and runs its body at once, with Unit
    // as the incoming result.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ContinuationImpl) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CacheLoadDoneCoroutine(this.pool, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("GHouseCachePool@3638.onAllCacheLoadDone$2");
        // The body has no suspension points, so it finishes within this single call.
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed incoming result is rethrown before the listener is touched.
        ResultUtils.throwOnFailure(result);
        CacheLoadListener listener = this.pool.loadListener;
        // A null listener is skipped. The pool launches this coroutine on the IO dispatcher from
        // onCacheLoadDone.
        if (listener != null) {
            listener.onCacheLoadDone();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("GHouseCachePool@3638.onAllCacheLoadDone$2");
        return unit;
    }
}

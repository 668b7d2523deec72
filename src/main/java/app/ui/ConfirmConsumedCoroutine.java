/*
 * Removes the metadata stored under one cache key from the pool's file-backed meta store. The work
 * runs as a one-shot coroutine body between trace markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import excluded.ContinuationImpl;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.feed.ghouse.GHouseCachePool$confirmCacheConsumed$1", f = "GHouseCachePool.kt", l = {}, m = "invokeSuspend")
public final class ConfirmConsumedCoroutine extends SuspendLambda implements Function2 {
    public final GHouseCachePool pool;
    public final String cacheKey;

    public ConfirmConsumedCoroutine(GHouseCachePool gHouseCachePool, String str, Continuation<? super ConfirmConsumedCoroutine> continuation) {
        super(2, continuation);
        this.pool = gHouseCachePool;
        this.cacheKey = str;
    }

    // Each invocation creates a fresh instance through create and runs its body immediately, with
    // Unit as the incoming result.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ContinuationImpl) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ConfirmConsumedCoroutine(this.pool, this.cacheKey, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("GHouseCachePool@3638.confirmCacheConsumed$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed incoming result is rethrown first, so deletion only happens on a normal start.
        ResultUtils.throwOnFailure(result);
        // The body has no suspension points and runs to completion in one call.
        this.pool.metaStore.deleteByAid(this.cacheKey);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("GHouseCachePool@3638.confirmCacheConsumed$1");
        return unit;
    }
}

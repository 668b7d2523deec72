/*
 * Deletes one cache entry from storage. Its metadata goes by key from the pool's meta store, then
 * its video file goes by path. The work runs in a single non-suspending coroutine body between
 * trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.ghouse.CacheEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import excluded.ContinuationImpl;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.feed.ghouse.GHouseCachePool$deleteAweme$2", f = "GHouseCachePool.kt", l = {}, m = "invokeSuspend")
public final class DeleteAwemeCoroutine extends SuspendLambda implements Function2 {
    public final GHouseCachePool pool;
    public final CacheEntry entry;

    public DeleteAwemeCoroutine(GHouseCachePool gHouseCachePool, CacheEntry cacheEntry, Continuation<? super DeleteAwemeCoroutine> continuation) {
        super(2, continuation);
        this.pool = gHouseCachePool;
        this.entry = cacheEntry;
    }

    // Each invocation creates a fresh instance holding the same pool and entry, then runs its body
    // at once with Unit.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ContinuationImpl) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteAwemeCoroutine(this.pool, this.entry, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("GHouseCachePool@3638.deleteAweme$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed incoming result is rethrown before anything is deleted.
        ResultUtils.throwOnFailure(result);
        // Metadata is removed first, so if deleting the file throws, the entry is already gone
        // from the meta store.
        this.pool.metaStore.deleteByAid(this.entry.key);
        // The path comes from the entry captured at creation, not from the pool's current
        // snapshot.
        String videoFilePath = this.entry.videoFilePath;
        VideoFileDeleter.deleteVideoFile(videoFilePath);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("GHouseCachePool@3638.deleteAweme$2");
        return unit;
    }
}

/*
 * Final coroutine step of the batched cache load: it asks the loader to report its status and
 * completes with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

@_0myo(c = "com.ss.android.ugc.aweme.feed.ghouse.GHouseCacheLoader$loadInBatches$5", f = "GHouseCacheLoader.kt", l = {}, m = "invokeSuspend")
public final class BatchDoneJob extends _0mlP implements Function2 {
    public final CacheLoader loader;

    @Override
    public final Object invokeSuspend(Object input) {
        TraceLogger.begin("GHouseCacheLoader@5f9a.loadInBatches$5");
        _07td.LJFF();
        _0GeD.LIZIZ(input);
        this.loader.reportStatus();
        input = Unit.INSTANCE;
        TraceLogger.end("GHouseCacheLoader@5f9a.loadInBatches$5");
        return input;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument is not kept; each call builds a new job through create and runs it
        // immediately with Unit as input.
        return ((SuspendBlock) (Object) create(obj, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new BatchDoneJob(this.loader, (_03KS) continuation);
    }

    // Only the loader is carried over, so copies made by create share the same loader state.
    public BatchDoneJob(CacheLoader cacheLoader, _03KS<? super BatchDoneJob> continuation) {
        this.loader = cacheLoader;
        super(2, (_03KS) continuation);
    }
}

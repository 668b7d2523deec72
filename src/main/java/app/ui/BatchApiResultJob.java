/*
 * Coroutine step of the batched cache load that splits the pending entries by the loader's filter
 * and returns the ones the filter left out. invoke builds a fresh copy through create and runs
 * invokeSuspend on it at once, so the job reads the shared pending box at that moment and not when
 * it was built.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.ghouse.CacheEntry;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

@_0myo(c = "com.ss.android.ugc.aweme.feed.ghouse.GHouseCacheLoader$loadInBatches$apiResult$1", f = "GHouseCacheLoader.kt", l = {}, m = "invokeSuspend")
public final class BatchApiResultJob extends _0mlP implements Function2 {
    public final CacheLoader loader;
    public final _01Dh<List<CacheEntry>> pending;

    @Override
    public final Object invokeSuspend(Object input) {
        TraceLogger.begin("GHouseCacheLoader@5f9a.loadInBatches$apiResult$1");
        _07td.LJFF();
        _0GeD.LIZIZ(input);
        // With no pending entries the filter is skipped and _0o4L.INSTANCE is returned instead of
        // a list or null.
        if (!this.pending.element.isEmpty()) {
            CacheLoader cacheLoader = this.loader;
            // The checker passed to the filter comes from the loader's lazily held mainScope
            // value.
            List<CacheEntry> filtered = cacheLoader.filterEntries((ItemStatusChecker) cacheLoader.mainScope.getValue(), this.pending.element);
            // entries that filterEntries did not return; null if there are none
            ArrayList arrayList = new ArrayList();
            for (Object obj : this.pending.element) {
                // contains relies on CacheEntry equality; pending [a, b, c] with filtered [b]
                // yields [a, c].
                if (!filtered.contains(obj)) {
                    arrayList.add(obj);
                }
            }
            if (!arrayList.isEmpty()) {
                Object result = arrayList;
                TraceLogger.end("GHouseCacheLoader@5f9a.loadInBatches$apiResult$1");
                input = result;
                return input;
            }
            TraceLogger.end("GHouseCacheLoader@5f9a.loadInBatches$apiResult$1");
            return null;
        }
        _0o4L empty = _0o4L.INSTANCE;
        TraceLogger.end("GHouseCacheLoader@5f9a.loadInBatches$apiResult$1");
        return empty;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SuspendBlock) (Object) create(obj, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new BatchApiResultJob(this.pending, this.loader, (_03KS) continuation);
    }

    // Arity 2 is passed to the base so the job can be invoked with a scope and a continuation.
    public BatchApiResultJob(_01Dh<List<CacheEntry>> valueBox, CacheLoader cacheLoader, _03KS<? super BatchApiResultJob> continuation) {
        this.pending = valueBox;
        this.loader = cacheLoader;
        super(2, (_03KS) continuation);
    }
}

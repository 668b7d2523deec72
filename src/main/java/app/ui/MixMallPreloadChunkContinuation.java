/*
 * Continuation run after a chunked mix-mall preload task finishes, turning its result into either
 * a value or an error on a shared collector. On failure it drops cached entries, passes the task
 * error or a fallback exception, tracks a fail stage and reports -1. On success it wraps the
 * observable result with the chunk cache, passes it on, tracks success and reports 0. Both paths
 * are traced between matching begin and end markers, and the task is returned unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mall.preload.ShopMixMallDataPreload;
import com.ss.android.ugc.aweme.ecommerce.mall.preload.ShopMixMallDataPreloadChunk;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallPageDTO;

import kotlin.Pair;

public final class MixMallPreloadChunkContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    /**
     * Receives exactly one outcome per run: acceptValue on success or acceptError on failure.
     */
    public final ValueErrorCollector<ObservableRequest<MixMallPageResponse<ECMixMallPageDTO>>> collector;
    public final PrefetchSource2 prefetchSource;
    /**
     * Selects whether a failure clears every cached chunk entry or only the one tied to this
     * collector.
     */
    public final boolean removeAllCache;
    public final long startTimeMillis;
    /**
     * Passed to the cache wrapper on success to decide whether cached data may be served.
     */
    public final boolean useCache;

    /**
     * Cancellation, failure and a successful task with a null result are all treated the same way,
     * as failure.
     */
    @Override
    public final Object then(TaskExecutor9 task) {
        TraceLogger.begin("ShopMixMallDataPreloadChunk$Companion@12ae.preloadChunkDeferred$3");
        if (task.isCancelled() || task.isFailed() || task.getResult() == null) {
            // Cache cleanup runs before the error is delivered, so a collector reacting to it sees
            // the stale entry already gone.
            if (this.removeAllCache) {
                ShopMixMallDataPreloadChunk.chunkPreloadCacheManager.removeAll(this.collector);
            } else {
                ShopMixMallDataPreloadChunk.chunkPreloadCacheManager.remove(this.collector);
            }
            ValueErrorCollector<ObservableRequest<MixMallPageResponse<ECMixMallPageDTO>>> valueErrorCollector = this.collector;
            Exception error = task.getError();
            // A null-result task has no error, so a fallback exception keeps acceptError from
            // receiving null.
            if (error == null) {
                error = new Exception("preload chunk stream null");
            }
            valueErrorCollector.acceptError(error);
            MallEventTracker mallEventTracker = MallEventTracker.INSTANCE;
            int stage = PreloadStage2.PRELOAD_FAIL.getStage();
            long currentTimeMillis = System.currentTimeMillis() - this.startTimeMillis;
            Throwable error2 = task.getError();
            // Both a missing error and an error without a message give an empty error_msg.
            String message = error2 == null ? "" : error2.getMessage();
            if (message == null) {
                message = "";
            }
            mallEventTracker.getClass();
            MallEventTracker.trackStage(stage, currentTimeMillis, MapFactory.mapOf(new Pair("error_msg", message)));
            MixMallClickPreload mixMallClickPreload = ShopMixMallDataPreload.Companion;
            String value = this.prefetchSource.getValue();
            mixMallClickPreload.getClass();
            MixMallRequest createClickPreloadInfo = MixMallClickPreload.createClickPreloadInfo(value);
            Throwable error3 = task.getError();
            // The reported message is read again from the task error, with the same empty-string
            // fallback.
            if (error3 == null || (message = error3.getMessage()) == null) {
                message = "";
            }
            MixMallClickPreload.reportResult(createClickPreloadInfo, -1, message, System.currentTimeMillis() - this.startTimeMillis);
        } else {
            // The result is wrapped before delivery, so the collector receives the cache-aware
            // request, not the raw one.
            ObservableRequest<MixMallPageResponse<ECMixMallPageDTO>> cachedRequest = ShopMixMallDataPreloadChunk.chunkPreloadCacheManager.wrapWithCache((ObservableRequest) task.getResult(), this.useCache);
            this.collector.acceptValue(cachedRequest);
            MallEventTracker mallEventTracker2 = MallEventTracker.INSTANCE;
            mallEventTracker2.getClass();
            MallEventTracker.trackStage(PreloadStage2.PRELOAD_SUCCESS.getStage(), System.currentTimeMillis() - this.startTimeMillis, null);
            MixMallClickPreload mixMallClickPreload3 = ShopMixMallDataPreload.Companion;
            String value2 = this.prefetchSource.getValue();
            mixMallClickPreload3.getClass();
            MixMallClickPreload.reportResult(MixMallClickPreload.createClickPreloadInfo(value2), 0, "", System.currentTimeMillis() - this.startTimeMillis);
        }
        // The end marker must match the begin label exactly so the trace section closes on both
        // paths.
        TraceLogger.end("ShopMixMallDataPreloadChunk$Companion@12ae.preloadChunkDeferred$3");
        return task;
    }

    /**
     * The Deferred3 argument serves as the value/error collector.
     */
    public MixMallPreloadChunkContinuation(boolean z, Deferred3 deferred3, long j, PrefetchSource2 prefetchSource2, boolean z2) {
        this.removeAllCache = z;
        this.collector = deferred3;
        this.startTimeMillis = j;
        this.prefetchSource = prefetchSource2;
        this.useCache = z2;
    }
}

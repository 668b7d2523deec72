/*
 * The first onNext does one-time work: on a forced refresh it records success in the view-model
 * metrics, it parses stored response headers, tags the request's event params with log id and API
 * path, and launches a preload collector before resuming the emitter with FIRST_CHUNK. Later items
 * resume it with SECOND_CHUNK. Each named chunk then gets a ChunkTrace in MallPerfTracker.traceMap
 * under the request timestamp, remembered in perfRef, while chunkIndexRef counts items. onComplete
 * and onFailed mark the latest trace final, fill in request and preload details and call
 * MallPerfTracker.finish before ending the emitter.
 */
package app.ui;

import com.google.gson.n;
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.ShopMallMixViewModel;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallPageDTO;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

// Observer of the streamed mall homepage response: forwards each chunk to the emitter and records per-chunk traces.
public final class MallStreamSubscriber implements FlowObserver {
    public final ShopMallMixViewModel viewModel;
    public final MixMallRequest request;

    /**
     * Copied into the latest trace's callTime when the stream ends.
     */
    public final long startTime;

    /**
     * Trace of the most recent named chunk; the end callbacks mark this one as final.
     */
    public final ObjectRef<ChunkTrace> perfRef;
    public final n gson;
    /**
     * True until the first item arrives; onNext clears it.
     */
    public final BooleanRef firstChunkFlag;
    public final boolean isForceRefresh;
    public final ObjectRef<RequestInfo<?>> requestInfoRef;

    public final CancellableCont<MixMallChunkState> emitter;
    /**
     * Zero-based index of the next item, incremented after every onNext, even for items that get
     * no trace.
     */
    public final IntRef chunkIndexRef;
    public final ObservableRequest<MixMallPageResponse<ECMixMallPageDTO>> responseFlow;
    public final boolean isPrefetch;
    public final boolean isPreRead;

    public MallStreamSubscriber(BooleanRef flag, boolean isForceRefresh, ShopMallMixViewModel vm, ObjectRef<RequestInfo<?>> reqInfoRef, MixMallRequest request, CancellableCont<? super MixMallChunkState> emitter, IntRef chunkIndexRef, ObservableRequest<MixMallPageResponse<ECMixMallPageDTO>> responseFlow, boolean isPrefetch, boolean isPreRead, long startTime, n gson, ObjectRef<ChunkTrace> perfRef) {
        this.firstChunkFlag = flag;
        this.isForceRefresh = isForceRefresh;
        this.viewModel = vm;
        this.requestInfoRef = reqInfoRef;
        this.request = request;
        this.emitter = (CancellableCont<MixMallChunkState>) emitter;
        this.chunkIndexRef = chunkIndexRef;
        this.responseFlow = responseFlow;
        this.isPrefetch = isPrefetch;
        this.isPreRead = isPreRead;
        this.startTime = startTime;
        this.gson = gson;
        this.perfRef = perfRef;
    }

    @Override
    public final void onNext(Object item) {
        try {
            MixMallPageResponse response = (MixMallPageResponse) item;
            PerfLogger.instance.getClass();
            PerfLogger.ensureReady();
            // One timestamp serves the forced-refresh metrics, the preload collector and the
            // trace's fetchTime.
            long renderStart = System.currentTimeMillis();
            if (firstChunkFlag.element) {
                new PageFirstChunkLogMessage(isPrefetch, isPreRead, requestInfoRef);
                FeatureFlagHolder.ensureFlag();

                boolean isSuccess = false;
                // Success needs a non-null response, non-null data and an OK code.
                if (response != null && response.data != null && response.isCodeOK()) {
                    isSuccess = true;
                }
                if (isForceRefresh) {
                    LoadMetrics metrics = viewModel.metrics;
                    metrics.preloadCostTime = renderStart;
                    metrics.isSuccess = isSuccess;
                    // A failure is recorded in the view-model metrics only on a forced refresh.
                    if (!isSuccess) {
                        viewModel.metrics.failure(null, false, false);
                    }
                }
                RequestInfo info = requestInfoRef.element;
                List<HttpHeader> headers = null;
                JSONObject jSONObject = null;
                String headersJson = info != null ? info.headersJson : null;
                // Stored headers are a JSON object whose keys each become a header with their
                // optString value; malformed JSON throws and is rethrown by the outer catch.
                if (headersJson != null) {
                    jSONObject = new JSONObject(headersJson);
                    HeaderBuilder builder = new HeaderBuilder();
                    Iterator keys = jSONObject.keys();
                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        String value = jSONObject.optString(key);
                        builder.add(key, value);
                    }
                    headers = builder.build();

                    String optString = jSONObject.optString("x-tt-logid");
                    if (optString != null) {
                        // Only a non-empty x-tt-logid is stored as log_id, which the trace below
                        // then picks up.
                        if (optString.length() > 0) {
                            request.eventParams.put("log_id", optString);
                        }
                    }
                }
                request.eventParams.put("api_path", "api/v1/mall/homepage/bff/stream/get");

                // The collector is launched on the emitter's scope before the FIRST_CHUNK state is
                // resumed.
                CoroutineLauncher.launch(emitter, FastMainDispatchers.defaultPool, null, new MixChunkPreloadCollector(isPrefetch, viewModel, isPreRead, requestInfoRef, isSuccess, request, response, renderStart, startTime, isForceRefresh, jSONObject, headers, gson, null), 2);
                // Cleared before resuming, so every following item takes the SECOND_CHUNK branch.
                firstChunkFlag.element = false;
                this.emitter.resume(new MixMallChunkState(ChunkEventType.FIRST_CHUNK, response, null));
            } else {
                this.emitter.resume(new MixMallChunkState(ChunkEventType.SECOND_CHUNK, response, null));
            }

            Long traceId = request.timestamp;
            String chunkName = null;
            if (response != null) {
                ECMixMallPageDTO data = (ECMixMallPageDTO) response.data;
                if (data != null) {
                    chunkName = data.chunkName;
                }
            }
            int currentIndex = chunkIndexRef.element;
            ChunkBuffer buffer = responseFlow.getBuffer();

            if (traceId != null) {
                long tid = traceId;
                // Chunks without a name, or arriving after the id was reported, get no trace, and
                // perfRef keeps the earlier trace.
                if (chunkName != null && !MallPerfTracker.finishedIds.containsKey(traceId)) {
                    ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) MallPerfTracker.traceMap.get(traceId);
                    if (concurrentHashMap == null) {
                        concurrentHashMap = new ConcurrentHashMap();
                        // If another thread inserted an inner map first, putIfAbsent returns it
                        // and that map is used, so no chunks are lost.
                        ConcurrentHashMap previous = (ConcurrentHashMap) MallPerfTracker.traceMap.putIfAbsent(traceId, concurrentHashMap);
                        if (previous != null) {
                            concurrentHashMap = previous;
                        }
                    }
                    // The trace's startTime is the request timestamp, so all chunk durations share
                    // one base.
                    ChunkTrace chunkTrace = new ChunkTrace(tid, chunkName, currentIndex, buffer);
                    // A repeated chunk name replaces the earlier trace in the map.
                    concurrentHashMap.put(chunkName, chunkTrace);

                    chunkTrace.fetchTime = renderStart;
                    Object logIdObj = request.eventParams.get("log_id");
                    String logId = logIdObj != null ? logIdObj.toString() : null;
                    if (logId != null) {
                        chunkTrace.logId = logId;
                    }
                    perfRef.element = chunkTrace;
                }
            }
            // Incremented whether or not a trace was created, so indexes follow arrival order.
            chunkIndexRef.element = currentIndex + 1;
        } catch (Throwable throwable) {
            // Rethrows the original throwable without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void onFailed(Throwable throwable) {
        // Order is FAIL state, trace update, finish and then resumeWithException, so the tracker
        // sees the final flag before the emitter ends.
        emitter.resume(new MixMallChunkState(ChunkEventType.FAIL, null, throwable));

        ChunkTrace trace = perfRef.element;
        if (trace != null) {
            // finish(id, null) reports only if every trace for this id also has totalEnd set;
            // otherwise it returns and the traces stay in traceMap.
            trace.isFinal = true;
            trace.extra = requestInfoRef.element;
            trace.callTime = startTime;
            trace.hasPopup = viewModel.metrics.hasPopup;
            LoadMetrics metrics = viewModel.metrics;
            if (metrics.preloaded) {
                // preloadTime is set only when the view model's metrics say the page was
                // preloaded.
                trace.preloadTime = metrics.preloadTimestamp;
            }
        }
        Long id = request.timestamp;

        MallPerfTracker.finish(id, null);

        emitter.resumeWithException(throwable);
    }

    @Override
    public final void onComplete() {
        // COMPLETE carries no response and no error.
        emitter.resume(new MixMallChunkState(ChunkEventType.COMPLETE, null, null));

        ChunkTrace trace = perfRef.element;
        if (trace != null) {
            trace.isFinal = true;
            trace.extra = requestInfoRef.element;
            trace.callTime = startTime;
            trace.hasPopup = viewModel.metrics.hasPopup;
            LoadMetrics metrics = viewModel.metrics;
            if (metrics.preloaded) {
                trace.preloadTime = metrics.preloadTimestamp;
            }
        }

        Long id = request.timestamp;

        // As in onFailed, this reports only if all traces of the id have totalEnd set.
        MallPerfTracker.finish(id, null);

        CallbackCleanup.complete(emitter);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

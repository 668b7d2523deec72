/*
 * Starts one keyed sub-request from a shared LiveCombineRequest when the stream is subscribed. It
 * fails at once with CombineException(3) if the key has no spec, or if the per-key retry count or
 * the shared failure counter has reached its limit. Otherwise it registers a CombineResultAdapter
 * for the key. It then fails the key at once as missing, or asks the request to resolve it.
 */
package app.ui;

import com.bytedance.android.live.network.combine.exp.LiveCombineApiRequestSubBizLogData;
import com.bytedance.android.live.network.combine.exp.LiveCombineRequestExp;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class CombineFetchSubscriber<T> implements ObservableSource4 {
    public final LiveCombineRequest<Object> request;
    public final String requestKey;

    public CombineFetchSubscriber(LiveCombineRequest<Object> request, String requestKey) {
        this.requestKey = requestKey;
        this.request = request;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        TraceLogger.begin("LiveCombineReqeust@92d7.fetchCombineReqeust$1");
        String currentKey = this.request.currentKey;
        if (ApiReportUtil.isEnabled()) {
            LiveCombineApiRequestSubBizLogData logData = ApiReportUtil.getSubBizLogData(this.requestKey, currentKey);
            if (logData != null) {
                logData.fetchStartTime = System.currentTimeMillis();
                logData.bizFetchState = 1;
            }
        }
        ConcurrentHashMap<String, CombineRequestSpec<Object, Object>> combineRequestSpecs = this.request.combineRequestSpecs;
        // A null spec map counts as no spec and gives type 3, which CombineErrorHandler sends to
        // the fallback.
        if ((combineRequestSpecs != null && combineRequestSpecs.containsKey(this.requestKey)) != true) {
            emitter.onError(new CombineException(3));
            ApiReportUtil.reportFinish(this.requestKey, this.request.currentKey, false);
        } else {
            Integer count = this.request.retryCounts.get(this.requestKey);
            int retryCount = count != null ? count.intValue() : 0;
            LiveCombineRequestExp liveCombineRequestExp = LiveCombineRequestExp.INSTANCE;
            // Both limits are strict: with maxSplitErrorCount 2, a key whose retryCounts entry is
            // already 2 is refused.
            if (retryCount < liveCombineRequestExp.maxSplitErrorCount() && this.request.requestCounter.get() < liveCombineRequestExp.maxCombineErrorCount()) {
                LiveCombineRequest<Object> liveCombineRequest = this.request;
                String key = this.requestKey;
                // emitter must be an EmitterImpl, or this cast throws.
                CombineResultAdapter combineResultAdapter = new CombineResultAdapter(liveCombineRequest, key, (EmitterImpl) emitter);
                // Replaces any earlier adapter for the same key, so callbacks holds only the
                // latest subscriber's adapter.
                liveCombineRequest.callbacks.put(key, combineResultAdapter);
                Set<String> missingKeys = liveCombineRequest.missingKeys;
                // A key that a split already reported missing is failed with type 3 instead of
                // calling requestKey.
                if (missingKeys != null && missingKeys.contains(key)) {
                    liveCombineRequest.dispatchError(3, key);
                } else {
                    liveCombineRequest.requestKey(key);
                }
            } else {
                emitter.onError(new CombineException(3));
                ApiReportUtil.reportFinish(this.requestKey, this.request.currentKey, false);
            }
        }
        TraceLogger.end("LiveCombineReqeust@92d7.fetchCombineReqeust$1");
    }
}

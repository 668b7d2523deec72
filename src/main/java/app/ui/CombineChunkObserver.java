/*
 * Reacts to the stream of chunked responses for a LiveCombineRequest. For keys that have a
 * registered spec, each chunk stores the response item, removes the key from pendingKeys and
 * records success per key. A failure fails every pending key with type 1 and bumps requestCounter,
 * which CombineFetchSubscriber checks against maxCombineErrorCount before it issues more fetches.
 * Completion and failures are reported through ApiReportUtil with state codes.
 */
package app.ui;

import com.bytedance.android.live.network.combine.LiveCombineResponse;
import com.bytedance.android.live.network.combine.LiveCombineResponseItem;
import com.bytedance.android.live.network.combine.exp.LiveCombineApiRequestSubBizLogData;
import com.ttnet.org.chromium.net.urlconnection.i;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class CombineChunkObserver implements ChunkObserver {
    public final LiveCombineRequest<Object> request;

    public CombineChunkObserver(LiveCombineRequest<Object> request) {
        this.request = request;
    }

    @Override
    public final void onComplete() {
        ApiReportUtil.reportState(4, this.request.currentKey, true);
    }

    @Override
    public final void onFailed(Throwable error) {
        // Errors of type i only report state 8: the counter is not bumped and no per-key errors
        // are sent.
        if (error instanceof i) {
            ApiReportUtil.reportState(8, this.request.currentKey, false);
            return;
        }
        LiveCombineRequest<Object> liveCombineRequest = this.request;
        // Each counted failure brings the request nearer to maxCombineErrorCount, after which
        // CombineFetchSubscriber rejects new fetches with type 3.
        liveCombineRequest.requestCounter.incrementAndGet();
        ApiReportUtil.reportState(3, liveCombineRequest.currentKey, false);
        // pendingKeys is not cleared here, so these keys stay pending and are included if
        // CombineChunkHandler sends another split.
        for (String key : liveCombineRequest.pendingKeys) {
            liveCombineRequest.dispatchError(1, key);
            String currentKey = liveCombineRequest.currentKey;
            if (ApiReportUtil.isEnabled()) {
                LiveCombineApiRequestSubBizLogData logData = ApiReportUtil.getSubBizLogData(key, currentKey);
                if (logData != null) {
                    logData.requestState = 4;
                }
            }
        }
    }

    @Override
    public final void onNext(Object obj) {
        LiveCombineResponse response = (LiveCombineResponse) obj;
        StringBuilder builder = StringBuilderUtils.newBuilder().append("on chunk data arrived: ");
        String joinedKeys = null;
        // A null response or map leaves joinedKeys null, so the log line ends with the text null.
        Map<String, LiveCombineResponseItem> combineResp = response != null ? response.getCombineResp() : null;
        if (combineResp != null) {
            Set<String> keySet = combineResp.keySet();
            if (keySet != null) {
                joinedKeys = ListUtils17.joinToString(keySet, "|", null, null, null, 62);
            }
        }
        StringBuilderUtils.log(builder.append(joinedKeys));
        if (response != null) {
            Map<String, LiveCombineResponseItem> responseItems = response.getCombineResp();
            if (responseItems != null) {
                LiveCombineRequest<Object> liveCombineRequest = this.request;
                for (String key : responseItems.keySet()) {
                    ConcurrentHashMap<String, CombineRequestSpec<Object, Object>> combineRequestSpecs = liveCombineRequest.combineRequestSpecs;
                    // Response keys that have no registered spec are skipped and never reach
                    // responseItems.
                    if ((combineRequestSpecs != null ? combineRequestSpecs.get(key) : null) == null) {
                        continue;
                    }
                    LiveCombineResponseItem responseItem = responseItems.get(key);
                    // A null item returns from the whole method, so later keys in the same chunk
                    // are not stored.
                    if (responseItem == null) {
                        return;
                    }
                    liveCombineRequest.responseItems.put(key, responseItem);
                    // requestKey is called only for keys that already have an adapter registered
                    // by CombineFetchSubscriber; other items wait in responseItems.
                    if (liveCombineRequest.callbacks.containsKey(key)) {
                        liveCombineRequest.requestKey(key);
                    }
                    // Removing the key keeps CombineChunkHandler from putting it in the next
                    // combined body.
                    liveCombineRequest.pendingKeys.remove(key);
                    // Only respCode 200 counts as success: 200 records requestState 2, and 500
                    // records 3.
                    boolean success = responseItem.getRespCode() == 200;
                    String currentKey = liveCombineRequest.currentKey;
                    if (ApiReportUtil.isEnabled()) {
                        LiveCombineApiRequestSubBizLogData logData = ApiReportUtil.getSubBizLogData(key, currentKey);
                        if (logData != null) {
                            logData.requestState = success ? 2 : 3;
                        }
                    }
                }
            }
        }
    }
}

/*
 * Turns a split of keys into one combined network call. It is invoked with two key sets. Pending
 * keys have their sub-requests built from their CombineRequestSpec and the request's stored input,
 * and are sent together. Missing keys are failed with error type 3. Pending keys build up in the
 * shared LiveCombineRequest, and CombineChunkObserver removes each one once its item arrives, so
 * keys still unanswered from an earlier split are sent again. Any call still in flight is
 * cancelled before the new one replaces it in currentCall.
 */
package app.ui;

import com.bytedance.android.live.network.combine.LiveCombineApi;
import com.bytedance.android.live.network.combine.LiveCombineApiRequestParams;
import com.bytedance.android.live.network.combine.LiveCombineRequestBody;
import com.bytedance.android.live.network.combine.LiveCombineResponse;
import com.bytedance.android.live.network.combine.exp.LiveCombineApiRequestSubBizLogData;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CombineChunkHandler extends LambdaBase implements Function2 {
    public final Map<String, Object> extraParams;
    public final LiveCombineRequest<Object> request;
    public final String requestKey;

    public CombineChunkHandler(LiveCombineRequest<Object> request, String requestKey, Map<String, ? extends Object> extraParams) {
        super(2);
        this.request = request;
        this.requestKey = requestKey;
        this.extraParams = (Map<String, Object>) extraParams;
    }

    /**
     * Takes the pending and missing key sets, in that order, and returns Unit on every path.
     * Example: pending {a, b} and missing {c} sends one request for a and b, then fails c with
     * type 3, which CombineErrorHandler routes to its fallback.
     */
    @Override
    public final Object invoke(Object pendingArg, Object missingArg) {
        Set<String> newPendingKeys = (Set<String>) pendingArg;
        Set<String> newMissingKeys = (Set<String>) missingArg;
        this.request.pendingKeys.addAll(newPendingKeys);
        this.request.missingKeys.addAll(newMissingKeys);
        // Clearing enabled makes CombineStartTask fetch only keys that have no stored value on its
        // next run.
        this.request.enabled = false;
        int pendingCount = newPendingKeys.size();
        if (ApiReportUtil.isEnabled()) {
            ChunkReqLogData chunkLogData = ApiReportUtil.getChunkReqLogData(this.requestKey);
            if (chunkLogData != null) {
                chunkLogData.splitDuration = System.currentTimeMillis() - chunkLogData.startTime;
                chunkLogData.splitKeyCount = pendingCount;
                chunkLogData.state = 2;
            }
        }
        // With nothing pending, no call is made and state 6 is reported as a failure; missing keys
        // are still dispatched below.
        if (newPendingKeys.isEmpty()) {
            ApiReportUtil.reportState(6, this.requestKey, false);
        } else {
            LiveCombineRequest<Object> liveCombineRequest = this.request;
            LiveCombineRequestBody requestBody = new LiveCombineRequestBody();
            Object inputData = liveCombineRequest.inputData;
            // Without input no sub-request params are built, so requestInfo stays unset and only
            // the extra params are sent.
            if (inputData != null) {
                // A LinkedHashMap keeps sub-requests in the iteration order of pendingKeys;
                // entries are keyed by getKey, so two specs with the same key leave only the later
                // one.
                HashMap<String, LiveCombineApiRequestParams> requestInfo = new LinkedHashMap<>();
                // Iterates every accumulated pending key, not only the new ones; keys without a
                // registered spec are skipped.
                for (String key : liveCombineRequest.pendingKeys) {
                    ConcurrentHashMap<String, CombineRequestSpec<Object, Object>> combineRequestSpecs = liveCombineRequest.combineRequestSpecs;
                    if (combineRequestSpecs != null) {
                        CombineRequestSpec combineRequestSpec = (CombineRequestSpec) combineRequestSpecs.get(key);
                        if (combineRequestSpec != null) {
                            LiveCombineApiRequestParams requestParams = new LiveCombineApiRequestParams();
                            requestParams.queryParams = combineRequestSpec.buildQueryParams(inputData);
                            Object body = combineRequestSpec.buildBody(inputData);
                            if (body != null) {
                                requestParams.bodyParams = GsonProtectorUtils.toJson(GsonHolder3.getGson(), body);
                            }
                            // The spec is reset only after both the query params and the body have
                            // been read from it.
                            combineRequestSpec.reset();
                            requestParams.delayTime = 0L;
                            // getContentType must not return null; an empty string leaves
                            // contentType unset.
                            if (combineRequestSpec.getContentType().length() > 0) {
                                requestParams.contentType = combineRequestSpec.getContentType();
                            }
                            requestParams.method = combineRequestSpec.getMethod();
                            requestInfo.put(combineRequestSpec.getKey(), requestParams);
                        }
                    }
                }
                requestBody.setRequestInfo(requestInfo);
            }
            requestBody.setExtraParams(this.extraParams);
            String combineKey = this.requestKey;
            for (String chunkKey : newPendingKeys) {
                if (ApiReportUtil.isEnabled()) {
                    LiveCombineApiRequestSubBizLogData logData = ApiReportUtil.getSubBizLogData(chunkKey, combineKey);
                    if (logData != null) {
                        logData.requestState = 1;
                    }
                }
            }
            LiveCombineRequest<Object> combineRequest = this.request;
            // Cancelling the previous call first keeps at most one combined call tracked in
            // currentCall.
            ApiCall<ObservableRequest<LiveCombineResponse>> previousCall = combineRequest.currentCall;
            if (previousCall != null) {
                previousCall.cancel();
            }
            ApiCall enterRoomCombineApi = ((LiveCombineApi) ServiceLocator12.getInstance().getService(LiveCombineApi.class))
                    .getEnterRoomCombineApi(requestBody);
            combineRequest.currentCall = enterRoomCombineApi;
            // A null call from getEnterRoomCombineApi leaves currentCall null and nothing is sent.
            if (enterRoomCombineApi != null) {
                enterRoomCombineApi.enqueue(new AdCallbackHandler(combineRequest, 1));
            }
        }
        // Missing keys are failed with type 3 on both branches, after any request has been sent.
        LiveCombineRequest<Object> missingRequest = this.request;
        for (String missingKey : newMissingKeys) {
            missingRequest.dispatchError(3, missingKey);
        }
        return Unit.INSTANCE;
    }
}

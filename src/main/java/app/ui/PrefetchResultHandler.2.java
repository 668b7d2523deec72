/*
 * Delivers one native prefetch result to a bridge caller. onResult stops the timeout timer and
 * builds a response map from the result, the request context's tracking params and its request
 * list entry. It then completes the block with a PrefetchResultModel and reports the call. The
 * response map is attached only for a successful request state, and any exception becomes a
 * failure callback and a fail event.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.google.gson.n;
import com.zenlafen.react.bridge.PiperData;
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadTimer;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;

public final class PrefetchResultHandler implements PrefetchResultCallback {
    public final String apiPath;
    public final Timer timer;
    public final CompletionBlock<PrefetchResultModel> block;
    public final PopupRequestContext requestContext;
    public final GetNativePrefetchResultMethod method;
    public final String prefetchKey;
    public final long startTime;

    /**
     * startTime is when the bridge call began and later becomes get_prefetch_result_start.
     */
    public PrefetchResultHandler(PthreadTimer pthreadTimer, PopupRequestContext prefetchEntry, long j, String apiPath, GetNativePrefetchResultMethod getNativePrefetchResultMethod, CompletionBlock<PrefetchResultModel> completionBlock, String str) {
        this.timer = pthreadTimer;
        this.requestContext = prefetchEntry;
        this.startTime = j;
        this.apiPath = apiPath;
        this.method = getNativePrefetchResultMethod;
        this.block = completionBlock;
        this.prefetchKey = str;
    }

    @Override
    public void onResult(NativePrefetchResult result) {
        try {
            // Cancelling first keeps the pending timeout task from also failing the block after
            // this delivery.
            this.timer.cancel();
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("code", result.code);
            Map data = result.data;
            // Null data, header, message and request id become an empty map or empty string, while
            // a null timestamp is left out.
            linkedHashMap.put("data", data == null ? MapUtilsKt.emptyMap() : data);
            Map header = result.header;
            linkedHashMap.put("header", header == null ? MapUtilsKt.emptyMap() : header);
            String message = result.message;
            linkedHashMap.put("message", message == null ? "" : message);
            Long timestamp = result.timestamp;
            if (timestamp != null) {
                linkedHashMap.put("timestamp", timestamp);
            }
            String requestId = result.requestId;
            linkedHashMap.put("_Header_RequestID", requestId == null ? "" : requestId);
            // Tracking params are copied into a new map before the timing keys are added, so the
            // request context's own map is not written; all times are stored as strings.
            Map<String, Object> hashMap = new LinkedHashMap<>();
            hashMap.putAll(this.requestContext.trackingParams);
            if (result.requestStartTime != null) {
                hashMap.put("request_start_time", result.requestStartTime.toString());
            }
            if (result.requestEndTime != null) {
                hashMap.put("request_end_time", result.requestEndTime.toString());
            }
            hashMap.put("get_prefetch_result_start", String.valueOf(this.startTime));
            hashMap.put("get_prefetch_result_end", String.valueOf(System.currentTimeMillis()));
            String str = JsonMapper.toJsonString(hashMap);
            if (str != null) {
                linkedHashMap.put("event_tracking", str);
            }
            Map<String, n> requestList = this.requestContext.requestList;
            String apiPath = this.apiPath;
            // The cast throws ClassCastException when requestList is not a LinkedHashMap, and the
            // catch turns that into a failure; a missing entry yields the string "null".
            linkedHashMap.put("request_list", String.valueOf(((LinkedHashMap) requestList).get(apiPath)));
            BridgeSdkContext bridgeSdkContext = this.method.IBridgeSdkContext;
            boolean isContainName = false;
            // PiperData wrapping is chosen only when the bridge context provides an
            // XPiperDataEventConfig that lists this method's name.
            if (bridgeSdkContext != null) {
                XPiperDataEventConfig piperDataEventConfig = bridgeSdkContext.getService(XPiperDataEventConfig.class);
                if (piperDataEventConfig != null) {
                    isContainName = piperDataEventConfig.containsName(this.method.getName());
                }
            }
            CompletionBlock<PrefetchResultModel> completionBlock = this.block;
            BridgeSdkContext containerContext = this.method.IBridgeSdkContext;
            XBaseModel result2 = XModelFactory.createModelWithContainer(containerContext != null ? containerContext.getContainerID() : null, ReflectionFactoryHolder.createKClass(PrefetchResultModel.class));
            PrefetchResultModel result3 = (PrefetchResultModel) result2;
            result3.setState(result.state);
            Object customObj = null;
            // For any other state the model carries the state with a null result.
            if (result.state == PrefetchStatus.REQUEST_SUCCESS.getValue()) {
                customObj = isContainName ? new PiperData(linkedHashMap) : linkedHashMap;
            }
            result3.setResult(customObj);
            BridgeCallbacks.onSuccess(completionBlock, (XBaseResultModel) result2);
            // Mask 96 = 64+32 clears duration and error message, keeping request order, both
            // request times and the tracking params as timing data.
            BridgeEventReporter.reportEvent("bridge_called", "success", this.prefetchKey, apiPath, result.requestOrder, null, null, result.requestStartTime, result.requestEndTime, this.requestContext.trackingParams, 96);
        } catch (Exception e) {
            // Failure uses code 0, and mask 976 drops all timing details from the fail event.
            BridgeCallbacks.onFailure(this.block, 0, "call jsb fail", null, 4);
            BridgeEventReporter.reportEvent("bridge_called", "fail", this.prefetchKey, this.apiPath, null, e.getMessage(), null, null, null, null, 976);
        }
    }
}

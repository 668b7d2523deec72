/*
 * Answers a bridge call for a native prefetch result identified by prefetch key and API path. It
 * looks up the request context in the shared NativePrefetchUrlResolver.requestsByKey map and
 * schedules a timeout task. A PrefetchResultHandler then gets the failure at once, gets the stored
 * result at once, or is left on the pending entry to receive the result later. A PrefetchDoneEvent
 * is posted after every call, including one whose exception was caught.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadTimer;

public final class GetNativePrefetchResultMethod extends PrefetchBridgeBase {
    public final long defaultTimeout = 10000;

    @Override
    public void handle(XBaseParamModel params, CompletionBlock completionBlock, BridgeContext bridgeContext) {
        String apiPath;
        String prefetchKey;

        GetNativePrefetchResultParams getNativePrefetchResultParams = (GetNativePrefetchResultParams) params;
        prefetchKey = getNativePrefetchResultParams.getPrefetchKey();
        apiPath = getNativePrefetchResultParams.getApiPath();
        long currentTimeMillis = System.currentTimeMillis();

        try {
            Number timeout = getNativePrefetchResultParams.getTimeout();
            // The delay is in milliseconds; a timeout of 2.7 truncates to 2 through longValue, and
            // a missing timeout falls back to 10000.
            long timeoutValue = timeout != null ? timeout.longValue() : defaultTimeout;
            PthreadTimer pthreadTimer = new PthreadTimer("GetNativePrefetchResultMethod");
            PopupRequestContext requestContext = (PopupRequestContext) NativePrefetchUrlResolver.requestsByKey.get(prefetchKey);
            if (requestContext != null) {
                // The handler cancels this timer when it runs, which stops a later timeout from
                // also completing the block.
                pthreadTimer.schedule(new PrefetchResultTimeoutTask(requestContext, completionBlock, prefetchKey, apiPath), timeoutValue);
                PrefetchResultHandler resultHandler = new PrefetchResultHandler(pthreadTimer, requestContext, currentTimeMillis, apiPath, this, completionBlock, prefetchKey);
                if (requestContext.failed) {
                    resultHandler.onResult(new NativePrefetchResult(PrefetchStatus.EXECUTE_ERROR.getValue()));
                } else {
                    PendingPrefetch pendingPrefetch = requestContext.pendingByApi.get(apiPath);
                    // With no pending entry for this API path nothing is delivered here, and only
                    // the timeout task completes the call.
                    if (pendingPrefetch != null) {
                        NativePrefetchResult prefetchResult = pendingPrefetch.result;
                        if (prefetchResult != null) {
                            resultHandler.onResult(prefetchResult);
                        } else {
                            // A result that is not yet available leaves the handler on the entry
                            // for later delivery.
                            pendingPrefetch.callback = resultHandler;
                        }
                    }
                }
            } else {
                // Mask 976 drops request order, duration, both request times and the timing map
                // from the event.
                BridgeEventReporter.reportEvent("bridge_called", "fail", prefetchKey, apiPath, null, "jsb_params_wrong", null, null, null, null, 976);
                BridgeSdkContext bridgeSdkContext = IBridgeSdkContext;
                XBaseModel resultModel = XModelFactory.createModelWithContainer(bridgeSdkContext != null ? bridgeSdkContext.getContainerID() : null, ReflectionFactoryHolder.createKClass(PrefetchResultModel.class));
                PrefetchResultModel prefetchResultModel = (PrefetchResultModel) resultModel;
                prefetchResultModel.setState(Integer.valueOf(PrefetchStatus.EXECUTE_ERROR.getValue()));
                prefetchResultModel.setResult(null);
                // An unknown key still completes through onSuccess, with the error state and a
                // null result.
                completionBlock.onSuccess((XBaseResultModel) resultModel, "");
            }
        } catch (Exception e) {
            BridgeCallbacks.onFailure(completionBlock, 0, "call jsb fail", null, 4);
            BridgeEventReporter.reportEvent("bridge_called", "fail", prefetchKey, apiPath, null, e.getMessage(), null, null, null, null, 976);
        }
        AppEventBus.post(new PrefetchDoneEvent(prefetchKey, apiPath));
    }
}

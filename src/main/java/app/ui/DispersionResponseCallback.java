/*
 * Wraps a network callback so certain responses are retried later instead of delivered at once.
 * When a dispersion info with a delay range is present and the response code is 1604, it records
 * the dispersion path, launches a RequestResponseJob on the main dispatcher and stores that job in
 * DispersionRequester's pending map keyed by scene key and path. Otherwise the response goes
 * straight to the wrapped callback. Both responses and failures are then passed to
 * DispersionRequester.requestDispersion with the business code, scene and exposure flag.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.DispersionInfo;
import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class DispersionResponseCallback implements NetworkCallback<BaseResponse<Object>> {
    public final NetworkCallback<BaseResponse<Object>> callback;
    public final int bizCode;
    public final String scene;
    public final boolean isFirstExposure;
    public final DispersionInfo info;
    public final String sceneKey;
    /**
     * Given a Boolean, returns a new call paired with a string; it is handed to the retry job so
     * the request can be rebuilt.
     */
    public final Function1<Boolean, Pair<ApiCall<BaseResponse<Object>>, String>> requestFactory;

    public DispersionResponseCallback(DispersionInfo dispersionInfo, String sceneKey,
                                      NetworkCallback<BaseResponse<Object>> callback, int bizCode, String scene,
                                      boolean isFirstExposure, Function1<? super Boolean, ? extends Pair<? extends ApiCall<BaseResponse<Object>>, String>> requestFactory) {
        this.info = dispersionInfo;
        this.sceneKey = sceneKey;
        this.callback = callback;
        this.bizCode = bizCode;
        this.scene = scene;
        this.isFirstExposure = isFirstExposure;
        this.requestFactory = (Function1<Boolean, Pair<ApiCall<BaseResponse<Object>>, String>>) (Function1) requestFactory;
    }

    @Override
    public void onResponse(ApiCall<BaseResponse<Object>> apiCall, ApiResponse<BaseResponse<Object>> apiResponse) {
        // apiResponse.body must be non-null, since its code is read here and again after the
        // branch.
        if (info != null && DispersionDelayUtil.hasDelay(info) &&
                apiResponse.body.getCode() == 1604) {

            DispersionRequester.recordPath(info.dispersionPath, sceneKey);

            // The wrapped callback goes to the job instead of being called here, so in this branch
            // the caller receives the response only through the job.
            CoroutineJob retryJob = CoroutineLauncher6.launch(
                    CoroutineScopeFactory2.scopeOf(FastMainDispatchers.mainDispatcher),
                    null,
                    null,
                    new RequestResponseJob(info, sceneKey, bizCode, requestFactory, callback, null),
                    3
            );

            // Keep the launched job per scene key and dispersion path
            if (!DispersionRequester.pendingRequests().containsKey(sceneKey)) {
                // Creates the inner map on the first delayed job for a scene key, so later jobs
                // for the same key share it.
                DispersionRequester.pendingRequests().put(sceneKey, new ConcurrentHashMap());
            }

            ConcurrentHashMap sceneJobs = (ConcurrentHashMap) DispersionRequester.pendingRequests().get(sceneKey);
            if (sceneJobs != null) {
                // A second delayed job for the same scene key and path replaces the first in the
                // map.
                sceneJobs.put(info.dispersionPath, retryJob);
            }
        } else {
            callback.onResponse(apiCall, apiResponse);
        }

        // Runs for both branches, so a delayed 1604 response is reported as well.
        DispersionRequester.requestDispersion(bizCode, apiResponse.body.getCode(), scene,
                apiResponse.body.getMessage(), isFirstExposure);
    }

    @Override
    public void onFailure(ApiCall<BaseResponse<Object>> apiCall, Throwable throwable) {
        callback.onFailure(apiCall, throwable);
        // The throwable is turned into a numeric code by ErrorCodeMapper so failures are reported
        // in the same form as response codes.
        DispersionRequester.requestDispersion(bizCode, ErrorCodeMapper.toErrorCode(throwable),
                scene, throwable.getMessage(), isFirstExposure);
    }
}

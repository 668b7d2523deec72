/*
 * Runnable that repeats a region upload through RegionManager.submitRegionRequest, inside a trace
 * span. It uses the same reason, request and result callback, and passes the retry count plus one.
 */
package app.ui;

import com.bytedance.i18n.region.RegionManager;
import com.bytedance.i18n.region.network.model.RequestModel;

import kotlin.jvm.functions.Function2;

public final class RegionUploadRetryTask implements Runnable {
    public final RegionManager regionManager;
    public final FetchReason reason;
    public final RequestModel request;
    public final Function2 onResult;
    /**
     * The count this task was built with; run passes it plus one, so a task built with 0 submits
     * with 1.
     */
    public final int retryCount;

    public RegionUploadRetryTask(RegionManager regionManager, FetchReason fetchReason, RequestModel requestModel, Function2 function2, int i) {
        this.regionManager = regionManager;
        this.reason = fetchReason;
        this.request = requestModel;
        this.onResult = function2;
        this.retryCount = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RegionManager manager = this.regionManager;
        FetchReason reason = this.reason;
        RequestModel request = this.request;
        Function2 onResult = this.onResult;
        int i = this.retryCount;
        // The trace span covers only the resubmission call.
        TraceLogger.begin("RegionManager@bf6.uploadRegionInfoInner$1L");
        manager.submitRegionRequest(reason, request, onResult, i + 1);
        TraceLogger.end("RegionManager@bf6.uploadRegionInfoInner$1L");
    }
}

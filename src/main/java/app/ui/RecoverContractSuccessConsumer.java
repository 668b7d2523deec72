/*
 * Handles a successful contract-recovery response. It first resumes the waiting continuation with
 * the response, then reads the order id from the response's in-app request JSON. It then reports
 * create-order start and success, plus an IAP order start, to SubscriptionTracker under
 * recover_sub. Tracking therefore runs after the waiter has been resumed.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

import org.json.JSONObject;

import webcast.api.pgc_sub.PGCRecoverContractInAppResponse;

public final class RecoverContractSuccessConsumer<T> implements Consumer2 {
    public final  ResultContinuation<ExtraBaseResponse<PGCRecoverContractInAppResponse.RecoverContractInAppResult>> continuation;
    public final  PackageParams service;
    public final  SubscribePurchaseReporter reporter;
    /**
     * Request start in epoch millis, used only to compute the success duration.
     */
    public final  long startTime;

    public RecoverContractSuccessConsumer(CancellableResultContinuation continuation,
                                          PackageParams service, SubscribePurchaseReporter reporter, long startTime) {
        this.continuation = continuation;
        this.service = service;
        this.reporter = reporter;
        this.startTime = startTime;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("ResubscribeStrategy@830c.tryRecoverContract$2$1$1");
        BaseResponse response = (BaseResponse)obj;
        ResultContinuation<ExtraBaseResponse<PGCRecoverContractInAppResponse.RecoverContractInAppResult>> pending = this.continuation;
        ResultHolder.constructor_impl(response);
        // Resumed before parsing, so a parse problem below cannot hold up the waiter.
        pending.resumeWith(response);
        String orderId = "";
        try {
            // For an inAppRequest of {"order_id":"A1"}, orderId becomes "A1". A missing key gives
            // the empty default, and any exception, such as non-JSON text, leaves orderId as "".
            JSONObject request = new JSONObject(((PGCRecoverContractInAppResponse.RecoverContractInAppResult)response.data).inAppRequest);
            String parsedOrderId = request.optString("order_id");
            if(parsedOrderId != null) {
                orderId = parsedOrderId;
            }
        }
        catch(Exception e) {
            // a missing or malformed in-app request leaves the order id empty
        }

        NetworkStatusModel networkInfo = NetworkStatusHolder.buildNetworkInfo(this.service.context);
        SubscriptionTracker instance = SubscriptionTracker.instance;
        String sourceTag = this.reporter.sourceTag;
        instance.getClass();
        SubscriptionTracker.reportCreateOrderStart(true, orderId, "recover_sub", sourceTag, networkInfo, null);
        // The duration is now minus startTime; for example, a startTime of 1000 and a current time
        // of 1450 report 450 ms.
        SubscriptionTracker.reportCreateOrderSuccess(true, orderId, System.currentTimeMillis() - this.startTime, "recover_sub", this.reporter.sourceTag, networkInfo, 0, null);
        // Uses the same orderId and network info as the create-order reports.
        SubscriptionTracker.reportIapOrderStart(true, orderId, "recover_sub", this.reporter.sourceTag, networkInfo, null);
        TraceLogger.end("ResubscribeStrategy@830c.tryRecoverContract$2$1$1");
    }
}

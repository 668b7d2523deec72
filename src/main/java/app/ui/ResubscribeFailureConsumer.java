/*
 * Handles a failed resubscribe status query; the whole handler runs inside one trace section. It
 * first records the contract's query as QUERY_ORDER_FAILED, then shows the error if the response's
 * context can still be reached. Next it notifies the optional callback with the error code, and
 * finally logs the failure to SubscribeLogger. The logged failure includes the elapsed time, the
 * retry count from the shared holder, and the throwable's error code and type.
 */
package app.ui;

import android.content.Context;

import java.lang.ref.Reference;

public final class ResubscribeFailureConsumer<T> implements Consumer2 {
    public final String contractId;
    public final PlanChangeResponse response;
    public final PlanChangeCallback callback;
    public final long startTime;
    public final IntRef retryHolder;
    public final PurchaseState purchaseState;

    @Override
    public final void accept(Object o) {
        TraceSection.begin("ResubscribeStrategy@84ad.queryResubscribeStatus$4");
        Throwable it = (Throwable) o;
        BillingOrderTracker.INSTANCE.getClass();
        // The -1 argument is passed as the status, since no server status exists for a thrown
        // error.
        BillingOrderTracker.recordQueryStatus(contractId, -1, PurchaseState2.QUERY_ORDER_FAILED);
        Reference contextRef = response.contextRef;
        // The context is held through a Reference, so the error is shown only when both the
        // reference and its target are present.
        if (contextRef != null) {
            Context hostCtx = (Context) contextRef.get();
            if (hostCtx != null) {
                ErrorHandler3.showError(hostCtx, it);
            }
        }
        PlanChangeCallback planChangeCallback = callback;
        if (planChangeCallback != null) {
            // The same error code is computed again further down for the log report.
            planChangeCallback.onFail(ErrorUtilsKt.getErrorCode(it), "contract/status failed, scene=resignup");
        }
        SubscribeLogger logger = SubscribeLogger.INSTANCE;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        // Read when the failure arrives, so it reflects however many attempts the retry logic
        // made.
        int i = retryHolder.element;
        int errorCode = ErrorUtilsKt.getErrorCode(it);
        String sourceName = response.sourceName;
        String sourceTag = purchaseState.pendingProductId;
        NetworkStatusModel networkInfo = NetworkStatusHolder.buildNetworkInfo(response.contextRef.get());
        String errorType = ErrorUtilsKt.getErrorType(it);
        // Passes the throwable itself and an empty retry reason; the trailing 2048 is forwarded
        // unchanged.
        SubscribeLogger.reportQueryStatusFail(logger, true, contractId, currentTimeMillis, i, errorCode, sourceName, sourceTag, networkInfo, errorType, true, response, it, "", 2048);
        TraceSection.end("ResubscribeStrategy@84ad.queryResubscribeStatus$4");
    }

    public ResubscribeFailureConsumer(long j, PlanChangeCallback planChangeCallback, PlanChangeResponse planChangeResponse, PurchaseState purchaseState, String str, IntRef intRef) {
        contractId = str;
        response = planChangeResponse;
        callback = planChangeCallback;
        startTime = j;
        retryHolder = intRef;
        this.purchaseState = purchaseState;
    }
}

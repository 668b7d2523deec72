/*
 * Handles a successful resubscribe status query inside a trace section. It records
 * QUERY_ORDER_SUCCEED for the contract and posts a ResubscribeSuccessEvent carrying the target
 * uid. It then shows a toast and reports the success to SubscribeLogger with the elapsed time and
 * the shared retry count. Finally it logs the contract id and calls the optional callback.
 */
package app.ui;

import com.bytedance.android.live.room.ResubscribeSuccessEvent;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.ss.android.ugc.tiktok.lite.R;

public final class ResubscribeSuccessConsumer<T> implements Consumer2 {
    public final String contractId;
    public final PlanChangeResponse response;
    public final long startTime;
    public final IntRef retryHolder;
    public final PurchaseState purchaseState;
    public final PlanChangeCallback callback;

    @Override
    public final void accept(Object o) {
        TraceSection.begin("ResubscribeStrategy@84ad.queryResubscribeStatus$3");
        BillingOrderTracker.INSTANCE.getClass();
        // The -1 status mirrors the failure consumer; the success state alone marks the outcome.
        BillingOrderTracker.recordQueryStatus(contractId, -1, PurchaseState2.QUERY_ORDER_SUCCEED);
        // Posted before the toast and callback, so event listeners are notified before the
        // caller's callback runs.
        DataChannelGlobal.LLILLJJLI.dG2(ResubscribeSuccessEvent.class, new ResubscribeSuccessData(response.toUid));
        ToastUtils.showToastRes(R.string.xm4);
        // Reason "success" with an empty extra-parameter map; the retry count is read from the
        // holder at this moment.
        SubscribeLogger.INSTANCE.reportQueryStatusSuccess(true, contractId, System.currentTimeMillis() - startTime, retryHolder.element, response.sourceName, purchaseState.pendingProductId, NetworkStatusHolder.buildNetworkInfo(response.contextRef.get()), "success", MapUtils5.emptyMap(), response);
        Logger20.info("ResubscribeStrategy", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("iap resub contract/status success contractId=").append(contractId)));
        PlanChangeCallback planChangeCallback = callback;
        if (planChangeCallback != null) {
            // Called with null for both the first and last arguments and the same message twice.
            planChangeCallback.onSuccess(null, "resume subscription success", "resume subscription success", null);
        }
        TraceSection.end("ResubscribeStrategy@84ad.queryResubscribeStatus$3");
    }

    public ResubscribeSuccessConsumer(long j, PlanChangeCallback planChangeCallback, PlanChangeResponse planChangeResponse, PurchaseState purchaseState, String str, IntRef intRef) {
        contractId = str;
        response = planChangeResponse;
        startTime = j;
        retryHolder = intRef;
        this.purchaseState = purchaseState;
        callback = planChangeCallback;
    }
}

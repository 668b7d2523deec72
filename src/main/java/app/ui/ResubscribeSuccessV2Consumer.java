/*
 * Handles a successful resubscribe status query inside a trace section. It records
 * QUERY_ORDER_SUCCEED for the contract and broadcasts a ResubscribeSuccessEvent with the
 * response's user id. It then shows a toast, reports the success through PgcLogger and writes an
 * info log. Last, it invokes the optional callback. The elapsed time is measured from the captured
 * start time, and the retry count comes from the shared holder.
 */
package app.ui;

import com.bytedance.android.live.room.ResubscribeSuccessEvent;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.ss.android.ugc.tiktok.lite.R;

public final class ResubscribeSuccessV2Consumer<T> implements Consumer2 {
    public final String contractId;
    public final SubscribeResponse2 response;
    public final long startTime;
    public final IntRef retryHolder;
    public final ProductFetcher productFetcher;
    public final SubscribeCallback2 callback;

    @Override
    public final void accept(Object o) {
        TraceSection.begin("ResubscribeStrategy@830c.queryResubscribeStatus$1$3");
        BillingOrderTrackerV2.INSTANCE.getClass();
        BillingOrderTrackerV2.recordQueryStatus(contractId, -1, QueryOrderState.QUERY_ORDER_SUCCEED);
        // Carries userId from the response, where the sibling consumer uses toUid.
        DataChannelGlobal.LLILLJJLI.dG2(ResubscribeSuccessEvent.class, new ResubscribeSuccessData(response.userId));
        ToastUtils.showToastRes(R.string.xm4);
        PgcLogger.instance.getClass();
        // The source tag comes from the product fetcher and no extra parameters are added.
        PgcLogger.reportQueryStatusSuccess(true, contractId, System.currentTimeMillis() - startTime, retryHolder.element, response.sourceName, productFetcher.sourceTag, NetworkStatusHolder.buildNetworkInfo(response.contextRef.get()), "success", MapUtils5.emptyMap(), response);
        Logger20.info("ResubscribeStrategy", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("iap resub contract/status success contractId=").append(contractId)));
        SubscribeCallback2 subscribeCallback2 = callback;
        if (subscribeCallback2 != null) {
            // Null is passed for the first and last arguments, and the same message fills both
            // text slots.
            subscribeCallback2.onSuccess(null, "resume subscription success", "resume subscription success", null);
        }
        // Ends the trace section begun at entry; an exception thrown earlier would skip this call.
        TraceSection.end("ResubscribeStrategy@830c.queryResubscribeStatus$1$3");
    }

    public ResubscribeSuccessV2Consumer(long j, SubscribeCallback2 subscribeCallback2, SubscribeResponse2 subscribeResponse2, ProductFetcher productFetcher2, String str, IntRef intRef) {
        contractId = str;
        response = subscribeResponse2;
        startTime = j;
        retryHolder = intRef;
        productFetcher = productFetcher2;
        callback = subscribeCallback2;
    }
}

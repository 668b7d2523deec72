/*
 * Handles a failed resubscribe status query inside a trace section. It records QUERY_ORDER_FAILED
 * for the contract and shows the error on a context, preferring the global host context and
 * falling back to the context referenced by the response. It then tells the optional callback
 * about the failure and reports it through PgcLogger. The report includes the elapsed time, the
 * shared retry count, the error code and type, and the product fetcher's source tag.
 */
package app.ui;

import android.content.Context;

import java.lang.ref.Reference;

public final class ResubscribeFailureV2Consumer<T> implements Consumer2 {
    public final String contractId;
    public final SubscribeResponse2 response;
    public final SubscribeCallback2 callback;
    public final long startTime;
    public final IntRef retryHolder;
    public final ProductFetcher productFetcher;

    @Override
    public final void accept(Object o) {
        TraceSection.begin("ResubscribeStrategy@830c.queryResubscribeStatus$1$4");
        Throwable it = (Throwable) o;
        BillingOrderTrackerV2.INSTANCE.getClass();
        BillingOrderTrackerV2.recordQueryStatus(contractId, -1, QueryOrderState.QUERY_ORDER_FAILED);
        // The global host context takes priority; the response's context is tried only when this
        // is null.
        Context context = ResourceUtils4.getHostContext();
        if (context != null) {
            ErrorHandler3.showError(context, it);
        } else {
            // Each level is checked for null, so a cleared reference skips the error display
            // silently.
            Reference contextRef = response.contextRef;
            if (contextRef != null) {
                Context hostCtx = (Context) contextRef.get();
                if (hostCtx != null) {
                    ErrorHandler3.showError(hostCtx, it);
                }
            }
        }
        SubscribeCallback2 subscribeCallback2 = callback;
        if (subscribeCallback2 != null) {
            // The error code is derived from the throwable and computed again for the log below.
            subscribeCallback2.onFail(ErrorUtilsKt.getErrorCode(it), "contract/status failed, scene=resignup");
        }
        PgcLogger logger = PgcLogger.instance;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        // Holds the attempt count reached by the retry logic at the moment of failure.
        int i = retryHolder.element;
        int errorCode = ErrorUtilsKt.getErrorCode(it);
        String sourceName = response.sourceName;
        String sourceTag = productFetcher.sourceTag;
        NetworkStatusModel networkInfo = NetworkStatusHolder.buildNetworkInfo(response.contextRef.get());
        String errorType = ErrorUtilsKt.getErrorType(it);
        // Unlike the sibling consumer, neither the throwable nor a reason string is passed to this
        // logger.
        PgcLogger.reportQueryStatusFail(logger, true, contractId, currentTimeMillis, i, errorCode, sourceName, sourceTag, networkInfo, errorType, true, response);
        // Closes the section opened at entry.
        TraceSection.end("ResubscribeStrategy@830c.queryResubscribeStatus$1$4");
    }

    public ResubscribeFailureV2Consumer(long j, SubscribeCallback2 subscribeCallback2, SubscribeResponse2 subscribeResponse2, ProductFetcher productFetcher2, String str, IntRef intRef) {
        contractId = str;
        response = subscribeResponse2;
        callback = subscribeCallback2;
        startTime = j;
        retryHolder = intRef;
        productFetcher = productFetcher2;
    }
}

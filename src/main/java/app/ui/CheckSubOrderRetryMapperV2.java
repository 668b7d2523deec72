/*
 * Maps a contract-status check response to a one-item stream of its result when the status is 1,
 * and to an error stream carrying "retry" for any other status. Before erroring it stores the
 * status code in a shared holder. While the shared attempt count is below the number of retry
 * intervals, it also reports the failure through PgcLogger. The source tag comes from the product
 * fetcher, and, unlike the sibling mapper, no retry reason or trailing flag arguments are passed.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.live.wallet.model.CheckSubOrderResultStruct;

public final class CheckSubOrderRetryMapperV2<T, R> implements Function3 {
    public final IntRef statusHolder;
    public final IntRef attemptHolder;
    public final long[] retryIntervals;
    public final long startTime;
    public final SubscribeResponse2 subscribeResponse;
    public final ProductFetcher productFetcher;
    public final String contractId;

    @Override
    public final Object apply(Object o) {
        BaseResponse checkResponse = (BaseResponse) o;
        Object ret = checkResponse.data;
        // any status other than 1 is retried
        if (((CheckSubOrderResultStruct) ret).status == 1) {
            return TimerObservable.just(ret);
        }
        // The creator can read this holder after the sequence ends to learn the last non-final
        // status code.
        statusHolder.element = checkResponse.statusCode;
        // The counter is not incremented here. For example, with two intervals only attempts 0 and
        // 1 produce a log line.
        if (attemptHolder.element < retryIntervals.length) {
            PgcLogger logger = PgcLogger.instance;
            // Elapsed milliseconds measured from the start time captured when the mapper was
            // built.
            long currentTimeMillis = System.currentTimeMillis() - startTime;
            int i = attemptHolder.element;
            int i2 = checkResponse.statusCode;
            String sourceName = subscribeResponse.sourceName;
            String str = productFetcher.sourceTag;
            NetworkStatusModel buildNetworkInfo = NetworkStatusHolder.buildNetworkInfo(subscribeResponse.contextRef.get());
            PgcLogger.reportQueryStatusFail(logger, true, contractId, currentTimeMillis, i, i2, sourceName, str, buildNetworkInfo, "retry", false, subscribeResponse);
        }
        // Returned for every non-1 status, including those past the last interval.
        return TimerObservable.error(new Exception("retry"));
    }

    public CheckSubOrderRetryMapperV2(IntRef intRef, IntRef intRef2, long[] lArr, long j, SubscribeResponse2 subscribeResponse2, ProductFetcher productFetcher2, String str) {
        statusHolder = intRef;
        attemptHolder = intRef2;
        retryIntervals = lArr;
        startTime = j;
        subscribeResponse = subscribeResponse2;
        productFetcher = productFetcher2;
        contractId = str;
    }
}

/*
 * Turns each contract-status check response into a stream: a one-item stream of the result when
 * its status is 1, otherwise an error stream whose exception message is "retry". On a non-final
 * status it first writes the response status code into a holder shared with its creator and, while
 * attempts remain, logs a query-status failure marked "retry". The attempt counter and interval
 * array are only read here, so the code that drives the retries must advance the counter.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.live.wallet.model.CheckSubOrderResultStruct;

public final class CheckSubOrderRetryMapper<T, R> implements Function3 {
    public final IntRef statusHolder;
    public final IntRef attemptHolder;
    public final long[] retryIntervals;
    public final long startTime;
    public final PlanChangeResponse planResponse;
    public final PurchaseState purchaseState;
    public final String contractId;

    @Override
    public final Object apply(Object o) {
        BaseResponse checkResponse = (BaseResponse) o;
        Object ret = checkResponse.data;
        // any status other than 1 is retried
        if (((CheckSubOrderResultStruct) ret).status == 1) {
            return TimerObservable.just(ret);
        }
        // Written on every non-final response, even when no log follows, so the holder keeps the
        // most recent non-1 status code.
        statusHolder.element = checkResponse.statusCode;
        // Logging stops once the attempt count reaches the interval count. With three intervals,
        // attempts 0, 1 and 2 are logged and attempt 3 is not, but the error below is returned in
        // both cases.
        if (attemptHolder.element < retryIntervals.length) {
            SubscribeLogger logger = SubscribeLogger.INSTANCE;
            // Milliseconds elapsed since the check sequence began.
            long currentTimeMillis = System.currentTimeMillis() - startTime;
            int i = attemptHolder.element;
            int i2 = checkResponse.statusCode;
            String sourceName = planResponse.sourceName;
            String sourceTag = purchaseState.pendingProductId;
            NetworkStatusModel buildNetworkInfo = NetworkStatusHolder.buildNetworkInfo(planResponse.contextRef.get());
            String retryReason = checkResponse.LIZIZ;
            SubscribeLogger.reportQueryStatusFail(logger, true, contractId, currentTimeMillis, i, i2, sourceName, sourceTag, buildNetworkInfo, "retry", false, planResponse, null, retryReason, 10240);
        }
        // Every non-final status ends here, whether or not it was logged.
        return TimerObservable.error(new Exception("retry"));
    }

    public CheckSubOrderRetryMapper(IntRef intRef, IntRef intRef2, long[] lArr, long j, PlanChangeResponse planChangeResponse, PurchaseState purchaseState, String str) {
        statusHolder = intRef;
        attemptHolder = intRef2;
        retryIntervals = lArr;
        startTime = j;
        planResponse = planChangeResponse;
        this.purchaseState = purchaseState;
        contractId = str;
    }
}

/*
 * Maps each check-order response into an Observable, passing a settled order through and turning
 * any other status into an error the stream can retry on. The statusCode and retryCount holders
 * are shared with the caller. This mapper writes statusCode and only reads retryCount, comparing
 * it with retryIntervals.length to decide whether the attempt also gets a "retry" error report.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.live.wallet.model.CheckSubOrderResultStruct;

public final class CheckOrderRetryMapper<T, R> implements ResultMapper4 {
    public final IntHolder statusCode;
    public final IntHolder retryCount;
    public final long[] retryIntervals;
    public final SubscribeStatusListener repo;
    public final SubscribeResponse2 request;
    public final String orderId;
    public final long startTime;

    public CheckOrderRetryMapper(IntHolder statusCode, IntHolder retryCount, long[] retryIntervals, SubscribeStatusListener repo, SubscribeResponse2 request, String orderId, long startTime) {
        this.statusCode = statusCode;
        this.retryCount = retryCount;
        this.retryIntervals = retryIntervals;
        this.repo = repo;
        this.request = request;
        this.orderId = orderId;
        this.startTime = startTime;
    }

    @Override
    public final Object apply(Object obj) {
        BaseResponse baseResponse = (BaseResponse) obj;
        Object data = baseResponse.data;
        // Status 1 is the only value passed on. The data must be a non-null
        // CheckSubOrderResultStruct, or the cast or the field read throws.
        if (((CheckSubOrderResultStruct) data).status != 1) {
            this.statusCode.element = baseResponse.statusCode;
            // With three intervals, attempts at retryCount 0, 1 and 2 are reported. At 3 nothing
            // is reported, but the error below is still returned.
            if (this.retryCount.element < this.retryIntervals.length) {
                QueryStatusLog statusLog = SubscribeStatusListener.buildStatusLog(this.repo, this.request, this.orderId, System.currentTimeMillis() - this.startTime, this.retryCount.element, null, "retry", false, 80);
                // getClass() throws if the monitor is null, even though the report itself is the
                // static PaymentEventReporter.reportError.
                this.repo.monitor.getClass();
                PaymentEventReporter.reportError(statusLog);
            }
            // Returning an error Observable rather than throwing keeps the failure inside the
            // stream.
            return Observable.error(new Exception("retry"));
        }
        return Observable.just(data);
    }
}

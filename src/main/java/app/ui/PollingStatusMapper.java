/*
 * Maps each contract-status response of a poll. A status of 1 passes the data on as a single-value
 * observable; anything else becomes an error observable carrying a "retry" exception. Before
 * returning the error, it writes the response status code into the shared holder and, while
 * retries remain, reports the attempt.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

import alrelin.api.fans.PolingSuperFanContractStatusResult;

/**
 * Maps polling result to observable.
 *
 * <p>Returns polling result when status is successful.
 * Otherwise sets status code, reports retry attempt, and emits error to trigger retry.
 */
public final class PollingStatusMapper<T, R> implements ResultMapper4 {
    public final IntHolder statusCodeRef;
    public final IntHolder retryRef;
    public final long[] retryDelays;
    public final ContractStatusPoller repo;
    public final SuperFanCreateContractParams params;
    public final String orderId;
    public final long startTime;

    public PollingStatusMapper(IntHolder statusCodeRef, IntHolder retryRef, long[] jArr, ContractStatusPoller contractStatusPoller, SuperFanCreateContractParams params, String str, long startTime) {
        this.statusCodeRef = statusCodeRef;
        this.retryRef = retryRef;
        this.retryDelays = jArr;
        this.repo = contractStatusPoller;
        this.params = params;
        this.orderId = str;
        this.startTime = startTime;
    }

    @Override
    public final Object apply(Object obj) {
        BaseResponse response = (BaseResponse) obj;
        Object data = response.data;
        PolingSuperFanContractStatusResult result = (PolingSuperFanContractStatusResult) data;
        // A null data object counts as unsuccessful, the same as any status other than 1.
        if (result != null && result.status == 1) {
            return Observable4.just(data);
        }
        // Overwritten on every unsuccessful response, so the holder keeps the last code seen.
        statusCodeRef.element = response.statusCode;
        // Logs only while the retry count is below the number of delays. For example, with three
        // delays, counts 0 to 2 are logged and count 3 is not. The count is read here, not
        // incremented.
        if (retryRef.element < retryDelays.length) {
            long upTimeMs = System.currentTimeMillis() - startTime;
            String logId = response.logId;
            QueryStatusLogWithId log = ContractStatusPoller.buildLog(repo, params, orderId, upTimeMs, retryRef.element, null, "retry", false, logId, 80);
            ContractQueryMonitor.reportError(log);
        }
        return Observable4.error(new Exception("retry"));
    }
}

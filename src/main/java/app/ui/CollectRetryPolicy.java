/*
 * Stops retries for failures that carry an error code by zeroing the retry count. Any other result
 * is returned as is.
 */
package app.ui;

public final class CollectRetryPolicy implements ResultTransformer<CollectResponseHolder> {
    @Override
    public final NetFlowData<CollectResponseHolder> transform(NetFlowData<CollectResponseHolder> netFlowData) {
        Throwable exceptionOrNull = Result2.exceptionOrNull_impl(netFlowData.result);
        if (exceptionOrNull != null && (exceptionOrNull instanceof ErrorCodeProvider)) {
            return NetFlowData.copy(netFlowData, null, MutationParams.resetRetryCount(netFlowData.params), 1);
        }
        return netFlowData;
    }
}

/*
 * Suspension state for EcSearchApi.fetchEcSearchFeedCardData. When resumed it saves the result,
 * sets label's sign bit and re-enters fetchEcSearchFeedCardData with a null first argument and
 * itself, wrapped in trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.result.api.EcSearchApi;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.search.result.api.EcSearchApi", f = "EcSearchApi.kt", l = {425}, m = "fetchEcSearchFeedCardData")
public final class FetchFeedCardDataContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final EcSearchApi api;

    public FetchFeedCardDataContinuation(EcSearchApi ecSearchApi, CoroutineContinuation<? super FetchFeedCardDataContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.api = ecSearchApi;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("EcSearchApi@a7a3.fetchEcSearchFeedCardData$1");
        result = $result;
        // The sign bit tells the re-entered function this is a resumption, so it picks up from its
        // stored label.
        this.label |= 0x80000000;
        final EcSearchApi ecSearchApi = this.api;
        Object objA = ecSearchApi.fetchEcSearchFeedCardData(null, this);
        TraceLogger.end("EcSearchApi@a7a3.fetchEcSearchFeedCardData$1");
        return objA;
    }
}

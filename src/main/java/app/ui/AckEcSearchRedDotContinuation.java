/*
 * Suspension state for EcSearchApi.ackEcSearchRedDot. On resume it records the result, flags label
 * with the sign bit and re-enters ackEcSearchRedDot with placeholder arguments 0 and null plus
 * itself, between trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.result.api.EcSearchApi;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.search.result.api.EcSearchApi", f = "EcSearchApi.kt", l = {452}, m = "ackEcSearchRedDot")
public final class AckEcSearchRedDotContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final EcSearchApi api;

    public AckEcSearchRedDotContinuation(EcSearchApi ecSearchApi, CoroutineContinuation<? super AckEcSearchRedDotContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.api = ecSearchApi;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("EcSearchApi@a7a3.ackEcSearchRedDot$1");
        result = $result;
        // Setting the top bit marks this as a resumption, so the re-entered function continues
        // from the saved label rather than starting over.
        this.label |= 0x80000000;
        final EcSearchApi ecSearchApi = this.api;
        Object objA = ecSearchApi.ackEcSearchRedDot(0, null, this);
        TraceLogger.end("EcSearchApi@a7a3.ackEcSearchRedDot$1");
        return objA;
    }
}

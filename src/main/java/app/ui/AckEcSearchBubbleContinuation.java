/*
 * Suspension state for EcSearchApi.ackEcSearchBubble. On resume it stores the incoming result,
 * sets the sign bit of label and calls ackEcSearchBubble again with itself as the continuation,
 * bracketed by trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.result.api.EcSearchApi;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.search.result.api.EcSearchApi", f = "EcSearchApi.kt", l = {443}, m = "ackEcSearchBubble")
public final class AckEcSearchBubbleContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final EcSearchApi api;

    public AckEcSearchBubbleContinuation(EcSearchApi ecSearchApi, CoroutineContinuation<? super AckEcSearchBubbleContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.api = ecSearchApi;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("EcSearchApi@a7a3.ackEcSearchBubble$1");
        result = $result;
        // The sign bit is the resumption flag suspend functions check to tell a resumed call from
        // a fresh one with the same continuation.
        this.label |= 0x80000000;
        final EcSearchApi ecSearchApi = this.api;
        Object objA = ecSearchApi.ackEcSearchBubble(0, this);
        TraceLogger.end("EcSearchApi@a7a3.ackEcSearchBubble$1");
        return objA;
    }
}

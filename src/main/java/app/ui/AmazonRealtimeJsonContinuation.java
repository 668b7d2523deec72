/*
 * Continuation state for the suspending getAmazonAdRealtimeInfoJSON call of
 * AmazonAdRealtimeInfoServiceImpl. The fields keep a saved state object, the model, the resume
 * result and the step label between suspensions. When resumed, invokeSuspend records the result,
 * flags the label and calls the service method again with this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.amazoncheckout.AmazonAdRealtimeInfoServiceImpl;
import com.ss.android.ugc.aweme.feed.model.commercialize.amazoncheckoutad.AmazonCheckoutAdModel;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.ad.feed.amazoncheckout.AmazonAdRealtimeInfoServiceImpl", f = "AmazonAdRealtimeInfoServiceImpl.kt", l = {36}, m = "getAmazonAdRealtimeInfoJSON")
public final class AmazonRealtimeJsonContinuation extends SuspendContinuationImpl {
    public Object savedState;
    public AmazonCheckoutAdModel model;
    public Object result;
    public int label;
    public final AmazonAdRealtimeInfoServiceImpl service;

    public AmazonRealtimeJsonContinuation(AmazonAdRealtimeInfoServiceImpl amazonAdRealtimeInfoServiceImpl, CoroutineContinuation<? super AmazonRealtimeJsonContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.service = amazonAdRealtimeInfoServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AmazonAdRealtimeInfoServiceImpl@977b.getAmazonAdRealtimeInfoJSON$1");
        this.result = obj;
        // sign bit marks the continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        // Both plain arguments are null; the call relies on this continuation, which carries the
        // stored result and label.
        Object jsonResult = this.service.getAmazonAdRealtimeInfoJSON(null, null, this);
        TraceLogger.end("AmazonAdRealtimeInfoServiceImpl@977b.getAmazonAdRealtimeInfoJSON$1");
        return jsonResult;
    }
}

/*
 * Continuation state for the suspending getAmazonAdRealtimeInfo call of
 * AmazonAdRealtimeInfoServiceImpl. The fields hold the model, the resume result and the step label
 * between suspensions. When resumed, invokeSuspend records the result, flags the label and calls
 * the service method again with this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.amazoncheckout.AmazonAdRealtimeInfoServiceImpl;
import com.ss.android.ugc.aweme.feed.model.commercialize.amazoncheckoutad.AmazonCheckoutAdModel;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.ad.feed.amazoncheckout.AmazonAdRealtimeInfoServiceImpl", f = "AmazonAdRealtimeInfoServiceImpl.kt", l = {105}, m = "getAmazonAdRealtimeInfo")
public final class AmazonRealtimeInfoContinuation extends SuspendContinuationImpl {
    public AmazonCheckoutAdModel model;
    public Object result;
    public int label;
    public final AmazonAdRealtimeInfoServiceImpl service;

    public AmazonRealtimeInfoContinuation(AmazonAdRealtimeInfoServiceImpl amazonAdRealtimeInfoServiceImpl, CoroutineContinuation<? super AmazonRealtimeInfoContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.service = amazonAdRealtimeInfoServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AmazonAdRealtimeInfoServiceImpl@977b.getAmazonAdRealtimeInfo$1");
        this.result = obj;
        // sign bit marks the continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        // The call passes null for the model and hands over this continuation, which carries the
        // stored result and label.
        Object infoResult = this.service.getAmazonAdRealtimeInfo(null, this);
        TraceLogger.end("AmazonAdRealtimeInfoServiceImpl@977b.getAmazonAdRealtimeInfo$1");
        return infoResult;
    }
}

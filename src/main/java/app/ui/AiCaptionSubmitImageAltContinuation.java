/*
 * Continuation for AICaptionNetworkModule's three-argument submitImage. invokeSuspend stores the
 * resumed value in result, flags label, then calls submitImage again with two nulls and itself as
 * the continuation, returning that call's result between trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.api.AICaptionNetworkModule;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.nows.api.AICaptionNetworkModule", f = "AICaptionNetworkModule.kt", l = 64, m = "submitImage")
public final class AiCaptionSubmitImageAltContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final AICaptionNetworkModule this$0;

    public AiCaptionSubmitImageAltContinuation(AICaptionNetworkModule aICaptionNetworkModule, CoroutineContinuation<? super AiCaptionSubmitImageAltContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.this$0 = aICaptionNetworkModule;
    }

    @Override // SuspendContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceEvent.begin("AICaptionNetworkModule@235.submitImage$3");
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label as
        // they were.
        this.label |= Integer.MIN_VALUE;
        Object submitResult = this.this$0.submitImage(null, null, this);
        TraceEvent.end("AICaptionNetworkModule@235.submitImage$3");
        return submitResult;
    }
}

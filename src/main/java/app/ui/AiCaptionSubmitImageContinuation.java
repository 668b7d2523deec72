/*
 * Continuation for the two-argument submitImage of AICaptionNetworkModule. invokeSuspend keeps the
 * incoming value in result, marks label, then re-enters submitImage with null and this
 * continuation and returns what it returns, wrapped in a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.api.AICaptionNetworkModule;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.nows.api.AICaptionNetworkModule", f = "AICaptionNetworkModule.kt", l = 53, m = "submitImage")
public final class AiCaptionSubmitImageContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final AICaptionNetworkModule this$0;

    public AiCaptionSubmitImageContinuation(AICaptionNetworkModule aICaptionNetworkModule, CoroutineContinuation<? super AiCaptionSubmitImageContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.this$0 = aICaptionNetworkModule;
    }

    @Override // SuspendContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceEvent.begin("AICaptionNetworkModule@235.submitImage$1");
        this.result = obj;
        // Only the sign bit is set; for example, a label of 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        Object submitResult = this.this$0.submitImage(null, this);
        TraceEvent.end("AICaptionNetworkModule@235.submitImage$1");
        return submitResult;
    }
}

/*
 * Carries a result and a label across suspensions of FBUploadAuthProcessor.process and re-enters
 * it when resumed.
 */
package app.ui;

import X._03KS;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.relation.auth.pipeline.fb.FBUploadAuthProcessor", f = "FBUploadAuthProcessor.kt", l = {21}, m = "process")
/* compiled from: FBUploadAuthProcessor.kt */
public final class FbUploadAuthContinuation extends SuspendContinuationImpl {
    public RelationAuthContext state;
    public Object result;
    public int labelBits;
    public final FBUploadAuthProcessor processor;

    public FbUploadAuthContinuation(FBUploadAuthProcessor fBUploadAuthProcessor, _03KS<? super FbUploadAuthContinuation> continuation) {
        super((_03KS) continuation);
        this.processor = fBUploadAuthProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FBUploadAuthProcessor@1d4e.process$1");
        // Saves the resumed value and sets the sign bit of labelBits. It then calls process with a
        // null context and this continuation, returning whatever it returns, wrapped in trace
        // calls.
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        Object process = this.processor.process(null, this);
        TraceLogger.end("FBUploadAuthProcessor@1d4e.process$1");
        return process;
    }
}

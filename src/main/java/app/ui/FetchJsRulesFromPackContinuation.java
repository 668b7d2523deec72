/*
 * Resumes a suspended fetchJsRulesFromPack call on RecordingJsRules: invokeSuspend stores the
 * incoming value, flags label and re-enters that method with this continuation, inside a trace
 * section.
 */
package app.ui;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.recording.js.RecordingJsHandler", f = "RecordingJsHandler.kt", l = 170, m = "fetchJsRulesFromPack")
public final class FetchJsRulesFromPackContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final RecordingJsRules this$0;

    public FetchJsRulesFromPackContinuation(RecordingJsRules recordingJsRules, SuspendContinuation<? super FetchJsRulesFromPackContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.this$0 = recordingJsRules;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("RecordingJsHandler@c4f4.fetchJsRulesFromPack$1");
        // The resumed value goes into the result field; L$0 is left untouched here.
        this.result = result;
        // Sets only the sign bit, leaving the remaining bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null; state reaches fetchJsRulesFromPack through this continuation
        // object.
        Object outcome = this.this$0.fetchJsRulesFromPack(null, null, this);
        TraceLogger.end("RecordingJsHandler@c4f4.fetchJsRulesFromPack$1");
        return outcome;
    }
}

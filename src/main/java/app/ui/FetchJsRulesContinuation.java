/*
 * Resumes a suspended fetchRules call on a RecordingJsRuleFetcher: each invokeSuspend stores the
 * incoming result, flags label and re-enters fetchRules with this continuation, inside a trace
 * section.
 */
package app.ui;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.recording.js.RecordingJsService", f = "RecordingJsApi.kt", l = 52, m = "fetchJsRules")
public final class FetchJsRulesContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public int label;
    public final RecordingJsRuleFetcher RecordingJsService;

    public FetchJsRulesContinuation(RecordingJsRuleFetcher recordingJsRuleFetcher, SuspendContinuation<? super FetchJsRulesContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.RecordingJsService = recordingJsRuleFetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("RecordingJsService@f76e.fetchJsRules$1");
        this.L$0 = result;
        // Sets only the sign bit; the other bits of label keep their values.
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null on re-entry; the resumed value travels in L$0 of this object.
        Object outcome = this.RecordingJsService.fetchRules(null, null, this);
        TraceLogger.end("RecordingJsService@f76e.fetchJsRules$1");
        return outcome;
    }
}

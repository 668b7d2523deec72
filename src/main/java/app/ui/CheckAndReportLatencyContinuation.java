/*
 * Continuation that lets AutoReplyTracker.checkAndReportAutoReplyMessageLatency suspend and
 * resume. It keeps the saved message, reply, time and result between steps.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.ai.impl.analysis.IMSmartReplyAnalysis", f = "IMSmartReplyAnalysis.kt", l = 877, m = "checkAndReportAutoReplyMessageLatency")
public final class CheckAndReportLatencyContinuation extends SuspendContinuationImpl {
    public Object savedMessage;
    public Object savedReply;
    public long savedTime;
    public Object savedResult;
    public final AutoReplyTracker this$0;

    public int label;

    public CheckAndReportLatencyContinuation(AutoReplyTracker tracker, Continuation<? super CheckAndReportLatencyContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = tracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMSmartReplyAnalysis@3a3f.checkAndReportAutoReplyMessageLatency$1");
        this.savedResult = obj;
        // The sign bit of label is set before re-entry. The method is then called with null
        // arguments and this continuation, so whatever it needs on resumption must come from the
        // saved fields here.
        this.label |= Integer.MIN_VALUE;
        Object result = this.this$0.checkAndReportAutoReplyMessageLatency(null, null, this);
        TraceLogger.end("IMSmartReplyAnalysis@3a3f.checkAndReportAutoReplyMessageLatency$1");
        return result;
    }
}

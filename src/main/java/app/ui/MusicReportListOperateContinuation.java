/*
 * Resume state for GetMusicReportListQuery.operate. result keeps the value handed in when the call
 * resumes, and label tracks its state.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.music.api.report.GetMusicReportListQuery", f = "GetMusicReportListQuery.kt", l = 16, m = "operate")
public final class MusicReportListOperateContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final GetMusicReportListQuery query;

    public MusicReportListOperateContinuation(GetMusicReportListQuery query, Continuation<? super MusicReportListOperateContinuation> continuation) {
        super((Continuation) continuation);
        this.query = query;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GetMusicReportListQuery@3faa.operate$1");
        this.result = obj;
        // Setting the sign bit of label tells operate it is resuming this frame. Its return value,
        // either a result or a suspension marker, goes straight back to the caller.
        this.label |= Integer.MIN_VALUE;
        Object value = this.query.operate(null, this);
        TraceLogger.end("GetMusicReportListQuery@3faa.operate$1");
        return value;
    }
}

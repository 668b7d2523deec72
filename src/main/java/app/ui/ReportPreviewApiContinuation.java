/*
 * Suspension frame for the repository's reportPreviewInfo call. invokeSuspend saves the resumed
 * value in L$0, flags label and re-enters reportPreviewInfo with this frame, returning its result
 * between trace markers.
 */
package app.ui;

@ContinuationDebugInfo(f = "LiveEventApi.kt", l = 77, m = "reportPreviewInfo$liveevent_impl_release", c = "com.bytedance.android.livesdk.comp.impl.event.api.LiveEventApi$Companion")
public final class ReportPreviewApiContinuation extends ContinuationFrame {
    public Object L$0;
    public int label;
    public final LiveEventRepository repository;

    public ReportPreviewApiContinuation(LiveEventRepository liveEventRepository, CoroutineContinuation<? super ReportPreviewApiContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.repository = liveEventRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveEventApi$Companion@2b6b.reportPreviewInfo$1");
        this.L$0 = obj;
        // Setting the sign bit of label tells the callee to resume from this frame; the null and
        // false arguments are not the ones it continues with.
        this.label |= Integer.MIN_VALUE;
        Object reportPreviewInfo = this.repository.reportPreviewInfo(null, null, false, this);
        TraceLogger.end("LiveEventApi$Companion@2b6b.reportPreviewInfo$1");
        return reportPreviewInfo;
    }
}

/*
 * Suspension frame for LiveEventService's reportPreviewInfo implementation. invokeSuspend stores
 * the resumed value in result, flags label and re-enters reportPreviewInfoImpl with the stored
 * service and this frame, returning its output between trace markers.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.event.service.LiveEventService;

@ContinuationDebugInfo(f = "LiveEventService.kt", l = 100, m = "reportPreviewInfo$suspendImpl", c = "com.bytedance.android.livesdk.comp.impl.event.service.LiveEventService")
public final class ReportPreviewInfoContinuation extends ContinuationFrame {
    public int label;
    public Object result;
    public final LiveEventService service;

    public ReportPreviewInfoContinuation(LiveEventService liveEventService, CoroutineContinuation<? super ReportPreviewInfoContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.service = liveEventService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveEventService@c236.reportPreviewInfo$1");
        this.result = obj;
        // Setting the sign bit of label marks this call as a resume of this frame rather than a
        // new invocation.
        this.label |= Integer.MIN_VALUE;
        Object reportResult = LiveEventService.reportPreviewInfoImpl(this.service, null, null, false, this);
        TraceLogger.end("LiveEventService@c236.reportPreviewInfo$1");
        return reportResult;
    }
}

/*
 * Keeps the suspended state of ReportUtils.applyDefaultSelectedMessages, with a ReportMessages
 * callback and a label. On resume, invokeSuspend records the incoming result and flags label, then
 * calls applyDefaultSelectedMessages with two null arguments and this continuation. Whatever that
 * call returns is passed straight back, bracketed by trace markers that use the same tag.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.report.ReportUtils;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.report.ReportUtils", f = "ReportUtils.kt", l = 189, m = "applyDefaultSelectedMessages")
public final class ApplyDefaultSelectedContinuation extends SuspendContinuationImpl {
    public ReportMessages callback;
    public Object result;
    public int label;
    public final ReportUtils reportUtils;

    public ApplyDefaultSelectedContinuation(ReportUtils reportUtils, Continuation<? super ApplyDefaultSelectedContinuation> continuation) {
        super((Continuation) continuation);
        this.reportUtils = reportUtils;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ReportUtils@d61.applyDefaultSelectedMessages$1");
        this.result = obj;
        // Only the sign bit is added; the lower bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        Object applyDefaultSelectedMessages = this.reportUtils.applyDefaultSelectedMessages(null, null, this);
        TraceLogger.end("ReportUtils@d61.applyDefaultSelectedMessages$1");
        return applyDefaultSelectedMessages;
    }
}

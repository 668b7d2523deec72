/*
 * Holds the suspended state of processOriginImage across its single suspension point. Only the
 * media source is saved. On resume, invokeSuspend stores the result, flags label and calls the
 * method again with this object, inside trace markers.
 */
package app.ui;

import unnamed.MediaSource3;

// Continuation state of TimePortalResProvider.processOriginImage.
@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.timeportal.TimePortalResProvider", f = "TimePortalResProvider.kt", l = {290}, m = "processOriginImage")
public final class ProcessOriginImageContinuation extends SuspendContinuationImpl {
    public MediaSource3 mediaSource;
    public Object result;
    public int label;
    public final TimePortalResProvider provider;

    public ProcessOriginImageContinuation(TimePortalResProvider timePortalResProvider, SuspendContinuation<? super ProcessOriginImageContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.provider = timePortalResProvider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TimePortalResProvider@4b7.processOriginImage$1");
        this.result = result;
        // The sign bit marks a resume under the Kotlin coroutine convention; the lower bits hold
        // the resume point.
        this.label |= Integer.MIN_VALUE;
        // The null arguments stand in for the inputs, which come back from the saved field.
        Object value = this.provider.processOriginImage(null, null, this);
        TraceLogger.end("TimePortalResProvider@4b7.processOriginImage$1");
        return value;
    }
}

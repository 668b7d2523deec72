/*
 * Holds the suspended state of getMergedImagePath so the call can resume. On resume, invokeSuspend
 * stores the incoming result, flags label and calls the method again, passing this object. Each
 * resume is wrapped in begin and end trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

// Continuation state of TimePortalResProvider.getMergedImagePath.
@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.timeportal.TimePortalResProvider", f = "TimePortalResProvider.kt", l = {373}, m = "getMergedImagePath")
public final class GetMergedImagePathContinuation extends SuspendContinuationImpl {
    // Saved across the single suspension point so it is still there on resume.
    public VideoPublishEditModel editModel;
    public Object result;
    public int label;
    public final TimePortalResProvider provider;

    public GetMergedImagePathContinuation(TimePortalResProvider timePortalResProvider, SuspendContinuation<? super GetMergedImagePathContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.provider = timePortalResProvider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TimePortalResProvider@4b7.getMergedImagePath$1");
        this.result = result;
        // Setting the sign bit keeps the lower bits, which record where to resume. Under the
        // Kotlin coroutine convention, this tells the called method it is resuming.
        this.label |= Integer.MIN_VALUE;
        // The null arguments aren't used on resume; the state comes from this object's fields.
        Object value = this.provider.getMergedImagePath(null, null, null, this);
        TraceLogger.end("TimePortalResProvider@4b7.getMergedImagePath$1");
        return value;
    }
}

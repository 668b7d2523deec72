/*
 * Resume object for the suspending enterEditPageAfterImageCapture on RecordComponent. Its public
 * fields hold values kept across suspension, and resuming it calls that method again with this
 * object as its continuation.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

@DebugInfo(c = "com.ss.android.ugc.aweme.social.creation.record.shooting.PhotoProcessor", f = "PhotoProcessor.kt", l = {237, 263}, m = "enterEditPageAfterImageCapture$social_creation_release")
public final class PhotoCaptureEditContinuation extends SuspendContinuationImpl {

    public ValueBox coverBox;
    public Object saved0;
    public Function0 onCaptured;
    public Object saved1;
    public Object saved2;
    public Pair pair;
    public Object saved3;
    public final RecordComponent recordComponent;
    public int label;
    public Object result;

    public PhotoCaptureEditContinuation(final RecordComponent recordComponent, final Continuation<? super PhotoCaptureEditContinuation> continuation) {
        super(continuation);
        this.recordComponent = recordComponent;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Each resume is wrapped in a begin and an end trace call under one label, and the
        // re-entered call's return value is passed back unchanged.
        TraceLogger.begin("PhotoProcessor@9c21.enterEditPageAfterImageCapture$1");
        this.result = result;
        // Only the sign bit is set; the lower bits of label keep the step that was reached.
        this.label |= Integer.MIN_VALUE;
        final Object invokeSuspend = this.recordComponent.enterEditPageAfterImageCapture(null, null, null, false, null, null, null, (Continuation<? super Unit>) this);
        TraceLogger.end("PhotoProcessor@9c21.enterEditPageAfterImageCapture$1");
        return invokeSuspend;
    }
}

/*
 * Resumes CelebrationCreateServiceImpl.reportCelebrationEvent after it suspends. invokeSuspend
 * keeps the delivered result, sets the resumption flag in label and re-enters the method with this
 * object, inside a trace section named after it.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.request.preload.CelebrationCreateServiceImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.request.preload.CelebrationCreateServiceImpl", f = "CelebrationCreateServiceImpl.kt", l = 217, m = "reportCelebrationEvent")
public final class ReportCelebrationEventContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * The service instance whose suspended call this object belongs to; it receives the re-entry.
     */
    public final CelebrationCreateServiceImpl service;

    public ReportCelebrationEventContinuation(CelebrationCreateServiceImpl owner, Continuation<? super ReportCelebrationEventContinuation> completion) {
        super((Continuation) completion);
        this.service = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceSection.begin("CelebrationCreateServiceImpl@57dc.reportCelebrationEvent$1");
        this.result = object;
        // With the sign bit set, the method continues from the saved label instead of starting
        // fresh.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.service.reportCelebrationEvent(0, 0, this);
        TraceSection.end("CelebrationCreateServiceImpl@57dc.reportCelebrationEvent$1");
        return outcome;
    }
}

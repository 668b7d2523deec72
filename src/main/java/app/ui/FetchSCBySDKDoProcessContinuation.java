/*
 * Coroutine frame for FetchSCHandler.doProcess. It saves the input and schedule request across a
 * suspension and, on resume, records the value and re-enters doProcess with itself as
 * continuation, so the method resumes from its saved point.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.audioservice.service.voicechange.pphandlers.PPFetchSCBySDKHandler", f = "PPFetchSCBySDKHandler.kt", l = {50}, m = "doProcess")
public final class FetchSCBySDKDoProcessContinuation extends ContinuationImpl {
    public int label;
    public Object savedInput;
    public Object result;
    public ScheduleItem savedRequest;
    public final FetchSCHandler handler;

    public FetchSCBySDKDoProcessContinuation(FetchSCHandler fetchSCHandler, Continuation<? super FetchSCBySDKDoProcessContinuation> continuation) {
        super((Continuation) continuation);
        this.handler = fetchSCHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PPFetchSCBySDKHandler@e6de.doProcess$1");
        this.result = obj;
        // The sign bit tells doProcess this frame is resuming, not starting.
        this.label |= Integer.MIN_VALUE;
        obj = this.handler.doProcess(null, null, null, this);
        // Tracing brackets only the resumed segment, up to its next suspension or return.
        TraceLogger.end("PPFetchSCBySDKHandler@e6de.doProcess$1");
        return obj;
    }
}

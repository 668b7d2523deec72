/*
 * Coroutine frame for FetchVCHandler.doProcess. It keeps the request across a suspension and, on
 * resume, stores the delivered value in result and re-enters doProcess with itself, so the method
 * continues from its saved state.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.audioservice.service.voicechange.pphandlers.PPFetchVCHandler", f = "PPFetchVCHandler.kt", l = {49}, m = "doProcess")
public final class FetchVCDoProcessContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Object savedRequest;
    public final FetchVCHandler owner;

    public FetchVCDoProcessContinuation(FetchVCHandler fetchVCHandler, Continuation<? super FetchVCDoProcessContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = fetchVCHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PPFetchVCHandler@946.doProcess$1");
        this.result = obj;
        // The sign bit flags the resume, so doProcess does not treat this as a fresh call.
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.doProcess(null, null, null, this);
        // Tracing brackets only the re-entry up to the next suspension or return.
        TraceLogger.end("PPFetchVCHandler@946.doProcess$1");
        return obj;
    }
}

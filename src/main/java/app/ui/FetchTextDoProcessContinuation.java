/*
 * Coroutine frame for FetchTextsHandler.doProcess. It stores the input, schedule request and a key
 * across a suspension. On resume it records the delivered value and calls doProcess again with
 * itself, so the text fetch continues from its saved point.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.audioservice.service.memeaudio.pphandlers.PPFetchTextHandler", f = "PPFetchTextHandler.kt", l = {43}, m = "doProcess")
public final class FetchTextDoProcessContinuation extends ContinuationImpl {
    public int label;
    public Object savedInput;
    public Object result;
    public ScheduleItem savedRequest;
    public Object savedKey;
    public final FetchTextsHandler owner;

    public FetchTextDoProcessContinuation(FetchTextsHandler fetchTextsHandler, Continuation<? super FetchTextDoProcessContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = fetchTextsHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PPFetchTextHandler@d230.doProcess$1");
        this.result = obj;
        // The sign bit marks this as a resumption, letting doProcess reuse the frame.
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.doProcess(null, null, null, this);
        // The trace covers the resumed segment only, up to its next suspension or return.
        TraceLogger.end("PPFetchTextHandler@d230.doProcess$1");
        return obj;
    }
}

/*
 * Coroutine frame for FetchMemeSongAbility.doProcess. Across a suspension it keeps the input,
 * pipeline context, schedule item and a key. On resume it records the delivered value and
 * re-enters doProcess with itself, so the method picks up from its saved state.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.audioservice.service.memesong.pphandlers.PPFetchMemeSongHandler", f = "PPFetchMemeSongHandler.kt", l = {45}, m = "doProcess")
public final class FetchMemeSongDoProcessContinuation extends ContinuationImpl {
    public int label;
    public Object savedInput;
    public Object result;
    public PipelineContext2 savedContext;
    public ScheduleItem savedItem;
    public Object savedKey;
    public final FetchMemeSongAbility owner;

    public FetchMemeSongDoProcessContinuation(FetchMemeSongAbility fetchMemeSongAbility, Continuation<? super FetchMemeSongDoProcessContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = fetchMemeSongAbility;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PPFetchMemeSongHandler@cfa4.doProcess$1");
        this.result = obj;
        // The sign bit flags a resumption, letting doProcess reuse this frame rather than start a
        // new call.
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.doProcess(null, null, null, this);
        // Tracing wraps only the re-entry up to its next suspension or return.
        TraceLogger.end("PPFetchMemeSongHandler@cfa4.doProcess$1");
        return obj;
    }
}

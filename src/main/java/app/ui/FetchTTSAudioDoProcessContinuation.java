/*
 * Coroutine frame for PPFetchTTSAudioHandler.doProcess. It holds the schedule request across a
 * suspension and, on resume, saves the delivered value in result and re-enters doProcess with this
 * frame, so the TTS step continues where it stopped.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.audioservice.service.memeaudio.pphandlers.PPFetchTTSAudioHandler", f = "PPFetchTTSAudioHandler.kt", l = {56}, m = "doProcess")
public final class FetchTTSAudioDoProcessContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public ScheduleItem savedRequest;
    public final PPFetchTTSAudioHandler owner;

    public FetchTTSAudioDoProcessContinuation(PPFetchTTSAudioHandler pPFetchTTSAudioHandler, Continuation<? super FetchTTSAudioDoProcessContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = pPFetchTTSAudioHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PPFetchTTSAudioHandler@40ce.doProcess$1");
        this.result = obj;
        // The sign bit flags a resume, so doProcess reuses this frame.
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.doProcess(null, null, null, this);
        // The trace section spans only the re-entry, up to the next suspension or completion.
        TraceLogger.end("PPFetchTTSAudioHandler@40ce.doProcess$1");
        return obj;
    }
}

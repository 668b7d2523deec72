/*
 * Coroutine frame for DownloadMusicHandler.doProcess. It keeps the request across a suspension,
 * records the resumed value in result, and calls doProcess again with this frame so the call
 * continues where it stopped.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.audioservice.service.memeaudio.pphandlers.PPDownloadMusicHandler", f = "PPDownloadMusicHandler.kt", l = {44}, m = "doProcess")
public final class DownloadMusicDoProcessContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public ScheduleItem savedRequest;
    public final DownloadMusicHandler owner;

    public DownloadMusicDoProcessContinuation(DownloadMusicHandler downloadMusicHandler, Continuation<? super DownloadMusicDoProcessContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = downloadMusicHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PPDownloadMusicHandler@50aa.doProcess$1");
        this.result = obj;
        // Setting the sign bit marks this frame as resuming, so doProcess reuses it instead of
        // starting over.
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.doProcess(null, null, null, this);
        // The trace section brackets only the re-entry, up to the next suspension or completion.
        TraceLogger.end("PPDownloadMusicHandler@50aa.doProcess$1");
        return obj;
    }
}

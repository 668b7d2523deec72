/*
 * Coroutine frame for FetchMusicListHandler.doProcess. It keeps the schedule request across a
 * suspension and, on resume, stores the delivered value in result before calling doProcess again
 * with this same frame.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.audioservice.service.memeaudio.pphandlers.PPFetchMusicListHandler", f = "PPFetchMusicListHandler.kt", l = {44}, m = "doProcess")
public final class FetchMusicListDoProcessContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public ScheduleItem savedRequest;
    public final FetchMusicListHandler owner;

    public FetchMusicListDoProcessContinuation(FetchMusicListHandler fetchMusicListHandler, Continuation<? super FetchMusicListDoProcessContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = fetchMusicListHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PPFetchMusicListHandler@afd4.doProcess$1");
        this.result = obj;
        // The sign bit marks a resumption, so doProcess continues from saved state instead of
        // treating this as a fresh call.
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.doProcess(null, null, null, this);
        // The trace covers the resumed segment only, up to the next suspension or completion.
        TraceLogger.end("PPFetchMusicListHandler@afd4.doProcess$1");
        return obj;
    }
}

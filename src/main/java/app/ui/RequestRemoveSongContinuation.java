/*
 * Kotlin continuation for PlaylistCursor's suspending requestRemoveSong. invokeSuspend saves the
 * resume value, sets the label's sign bit and re-enters the call with itself and 0L as the
 * argument, traced by TraceLogger.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.android.live.effect.music.BGMPlaylistRepository", f = "BGMPlaylistRepository.kt", l = 136, m = "requestRemoveSong")
public final class RequestRemoveSongContinuation extends ContinuationImpl {
    public Object result;
    /**
     * Suspension label read by the re-entered call.
     */
    public int state;
    public final PlaylistCursor repository;

    public RequestRemoveSongContinuation(PlaylistCursor repository, Continuation<? super RequestRemoveSongContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BGMPlaylistRepository@9667.requestRemoveSong$1");
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object requestRemoveSong = this.repository.requestRemoveSong(0L, this);
        TraceLogger.end("BGMPlaylistRepository@9667.requestRemoveSong$1");
        return requestRemoveSong;
    }
}

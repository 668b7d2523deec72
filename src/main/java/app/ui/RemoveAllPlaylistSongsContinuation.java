/*
 * Kotlin continuation for PlaylistCursor's suspending removeAllSongs. On resume, invokeSuspend
 * keeps the resume value and sets the label's sign bit. It then re-enters removeAllSongs with
 * itself inside TraceLogger begin and end marks.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.android.live.effect.music.BGMPlaylistRepository", f = "BGMPlaylistRepository.kt", l = 129, m = "removeAllSongs$liveeffect_impl_release")
public final class RemoveAllPlaylistSongsContinuation extends ContinuationImpl {
    public Object result;
    /**
     * Suspension label. The sign bit marks a resumed continuation for the re-entered call.
     */
    public int state;
    public final PlaylistCursor repository;

    public RemoveAllPlaylistSongsContinuation(PlaylistCursor repository, Continuation<? super RemoveAllPlaylistSongsContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BGMPlaylistRepository@9667.removeAllSongs$1");
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object removeAllSongs$liveeffect_impl_release = this.repository.removeAllSongs(this);
        TraceLogger.end("BGMPlaylistRepository@9667.removeAllSongs$1");
        return removeAllSongs$liveeffect_impl_release;
    }
}

/*
 * Kotlin continuation for PlaylistCursor's suspending addSongs. The list and songs fields hold
 * values that must survive a suspension. On resume, invokeSuspend records the result, flags the
 * label and re-enters addSongs with itself, inside TraceLogger begin and end marks.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.android.live.effect.music.BGMPlaylistRepository", f = "BGMPlaylistRepository.kt", l = 74, m = "addSongs$liveeffect_impl_release")
public final class AddSongsContinuation extends ContinuationImpl {
    public Object list;
    public Object songs;
    public Object result;
    /**
     * Suspension label. The sign bit marks this object as a resumed continuation for the
     * re-entered call.
     */
    public int state;
    public final PlaylistCursor repository;

    public AddSongsContinuation(PlaylistCursor repository, Continuation<? super AddSongsContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BGMPlaylistRepository@9667.addSongs$1");
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object addSongs$liveeffect_impl_release = this.repository.addSongs(null, this);
        TraceLogger.end("BGMPlaylistRepository@9667.addSongs$1");
        return addSongs$liveeffect_impl_release;
    }
}

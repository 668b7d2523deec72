package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.android.live.effect.music.BGMPlaylistRepository", f = "BGMPlaylistRepository.kt", l = 104, m = "clearAndLoadTopServerSong$liveeffect_impl_release")
public final class ClearAndLoadTopServerSongContinuation extends ContinuationImpl {
    /**
     * Saved state for resuming clearAndLoadTopServerSong. No arguments are carried across the
     * suspension, only result and state.
     */
    public Object result;
    public int state;
    public final PlaylistCursor repository;

    public ClearAndLoadTopServerSongContinuation(PlaylistCursor repository, Continuation<? super ClearAndLoadTopServerSongContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BGMPlaylistRepository@9667.clearAndLoadTopServerSong$1");
        this.result = obj;
        // The sign bit tells clearAndLoadTopServerSong this is a resume, so it reuses this frame
        // instead of restarting.
        this.state |= Integer.MIN_VALUE;
        Object clearAndLoadTopServerSong$liveeffect_impl_release = this.repository.clearAndLoadTopServerSong(this);
        TraceLogger.end("BGMPlaylistRepository@9667.clearAndLoadTopServerSong$1");
        return clearAndLoadTopServerSong$liveeffect_impl_release;
    }
}

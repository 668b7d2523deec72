package app.ui;

import webcast.data.MusicSong;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.android.live.effect.music.BGMSongListRepository", f = "BGMSongListRepository.kt", l = 180, m = "deleteFavoriteSong$liveeffect_impl_release")
public final class DeleteFavoriteSongContinuation extends ContinuationImpl {
    /**
     * song keeps the argument alive across the suspension so it is still available after resuming.
     */
    public MusicSong song;
    public Object result;
    public int state;
    public final BgmSongListRepository repository;

    public DeleteFavoriteSongContinuation(BgmSongListRepository repository, Continuation<? super DeleteFavoriteSongContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BGMSongListRepository@6a63.deleteFavoriteSong$1");
        this.result = obj;
        // The sign bit marks a resume, so deleteFavoriteSong reads song from this frame and
        // ignores the null argument.
        this.state |= Integer.MIN_VALUE;
        Object deleteFavoriteSong$liveeffect_impl_release = this.repository.deleteFavoriteSong(null, this);
        TraceLogger.end("BGMSongListRepository@6a63.deleteFavoriteSong$1");
        return deleteFavoriteSong$liveeffect_impl_release;
    }
}

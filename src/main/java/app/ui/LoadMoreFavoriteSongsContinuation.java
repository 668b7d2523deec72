/*
 * Kotlin continuation for the repository's suspending loadMoreFavoriteSongs. The offset field
 * keeps the paging value across a suspension, with the resume value and a label. On resume, it
 * re-enters loadMoreFavoriteSongs with itself inside TraceLogger marks.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.android.live.effect.music.BGMSongListRepository", f = "BGMSongListRepository.kt", l = 128, m = "loadMoreFavoriteSongs$liveeffect_impl_release")
public final class LoadMoreFavoriteSongsContinuation extends ContinuationImpl {
    public long offset;
    public Object result;
    /**
     * Suspension label. The sign bit set in invokeSuspend marks a resume so this object is reused.
     */
    public int state;
    public final BgmSongListRepository repository;

    public LoadMoreFavoriteSongsContinuation(BgmSongListRepository repository, Continuation<? super LoadMoreFavoriteSongsContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BGMSongListRepository@6a63.loadMoreFavoriteSongs$1");
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object loadMoreFavoriteSongs$liveeffect_impl_release = this.repository.loadMoreFavoriteSongs(this);
        TraceLogger.end("BGMSongListRepository@6a63.loadMoreFavoriteSongs$1");
        return loadMoreFavoriteSongs$liveeffect_impl_release;
    }
}

/*
 * Kotlin continuation for the repository's suspending loadMoreSongsById. It keeps an id and an
 * offset across a suspension, along with the resume value and a label. invokeSuspend re-enters the
 * call with itself, passing 0 as the id argument, with TraceLogger marks around it.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.android.live.effect.music.BGMSongListRepository", f = "BGMSongListRepository.kt", l = 104, m = "loadMoreSongsById$liveeffect_impl_release")
public final class LoadMoreSongsByIdContinuation extends ContinuationImpl {
    public long id;
    public long offset;
    public Object result;
    /**
     * Suspension label. Its sign bit is raised before each re-entry.
     */
    public int state;
    public final BgmSongListRepository repository;

    public LoadMoreSongsByIdContinuation(BgmSongListRepository repository, Continuation<? super LoadMoreSongsByIdContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BGMSongListRepository@6a63.loadMoreSongsById$1");
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object loadMoreSongsById$liveeffect_impl_release = this.repository.loadMoreSongsById(0L, this);
        TraceLogger.end("BGMSongListRepository@6a63.loadMoreSongsById$1");
        return loadMoreSongsById$liveeffect_impl_release;
    }
}

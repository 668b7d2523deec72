/*
 * Kotlin continuation for PlaylistCursor's suspending removeSong. The index field keeps the song
 * position across a suspension. invokeSuspend stores the resume value, flags the label and
 * re-enters removeSong with itself and 0 as the index argument, between TraceLogger marks.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.android.live.effect.music.BGMPlaylistRepository", f = "BGMPlaylistRepository.kt", l = 124, m = "removeSong$liveeffect_impl_release")
public final class RemoveSongContinuation extends ContinuationImpl {
    public int index;
    public Object result;
    /**
     * Suspension label. Its sign bit marks a resume.
     */
    public int state;
    public final PlaylistCursor repository;

    public RemoveSongContinuation(PlaylistCursor repository, Continuation<? super RemoveSongContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BGMPlaylistRepository@9667.removeSong$1");
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object removeSong$liveeffect_impl_release = this.repository.removeSong(0, this);
        TraceLogger.end("BGMPlaylistRepository@9667.removeSong$1");
        return removeSong$liveeffect_impl_release;
    }
}

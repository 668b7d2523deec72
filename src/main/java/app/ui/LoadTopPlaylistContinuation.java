/*
 * Kotlin continuation for PlaylistCursor's suspending loadTop. invokeSuspend saves the resume
 * value, sets the label's sign bit and re-enters loadTop with itself, with TraceLogger begin and
 * end around it.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.android.live.effect.music.BGMPlaylistRepository", f = "BGMPlaylistRepository.kt", l = 145, m = "loadTop$liveeffect_impl_release")
public final class LoadTopPlaylistContinuation extends ContinuationImpl {
    public Object result;
    /**
     * Suspension label read by the re-entered loadTop.
     */
    public int state;
    public final PlaylistCursor repository;

    public LoadTopPlaylistContinuation(PlaylistCursor repository, Continuation<? super LoadTopPlaylistContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BGMPlaylistRepository@9667.loadTop$1");
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object loadTop$liveeffect_impl_release = this.repository.loadTop(this);
        TraceLogger.end("BGMPlaylistRepository@9667.loadTop$1");
        return loadTop$liveeffect_impl_release;
    }
}

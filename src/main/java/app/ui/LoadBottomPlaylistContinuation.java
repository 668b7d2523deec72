/*
 * Kotlin continuation for PlaylistCursor's suspending loadBottom. invokeSuspend stores the resume
 * value, sets the label's sign bit to mark a resume, and re-enters loadBottom with itself between
 * TraceLogger begin and end marks.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.android.live.effect.music.BGMPlaylistRepository", f = "BGMPlaylistRepository.kt", l = 157, m = "loadBottom$liveeffect_impl_release")
public final class LoadBottomPlaylistContinuation extends ContinuationImpl {
    public Object result;
    /**
     * Suspension label that the re-entered call reads to continue.
     */
    public int state;
    public final PlaylistCursor repository;

    public LoadBottomPlaylistContinuation(PlaylistCursor repository, Continuation<? super LoadBottomPlaylistContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BGMPlaylistRepository@9667.loadBottom$1");
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object loadBottom$liveeffect_impl_release = this.repository.loadBottom(this);
        TraceLogger.end("BGMPlaylistRepository@9667.loadBottom$1");
        return loadBottom$liveeffect_impl_release;
    }
}

/*
 * Kotlin continuation whose invokeSuspend resumes by calling the view model's suspending
 * loadMoreSongs with itself. It records the resume value and flags the label before the call.
 * TraceLogger marks bracket the call, and its result is returned unchanged.
 */
package app.ui;

import com.bytedance.android.live.effect.music.BGMPlaylistViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.android.live.effect.music.BGMPlaylistViewModel", f = "BGMPlaylistViewModel.kt", l = {161, 162,
        164}, m = "loadTop")
public final class LoadTopContinuation extends ContinuationImpl {
    public Object result;
    // Suspension label. The sign bit set on resume marks this as reused.
    public int state;
    public final BGMPlaylistViewModel viewModel;

    public LoadTopContinuation(BGMPlaylistViewModel bGMPlaylistViewModel, Continuation<? super LoadTopContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = bGMPlaylistViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BGMPlaylistViewModel@a4b3.loadTop$1");
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object loadMoreSongs = this.viewModel.loadMoreSongs(this);
        TraceLogger.end("BGMPlaylistViewModel@a4b3.loadTop$1");
        return loadMoreSongs;
    }
}

/*
 * Kotlin continuation whose invokeSuspend resumes by calling the view model's suspending
 * clearCurrentSong with itself. It records the resume value and flags the label first. TraceLogger
 * marks bracket the call, and whatever it returns is returned as is.
 */
package app.ui;

import com.bytedance.android.live.effect.music.BGMPlaylistViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.android.live.effect.music.BGMPlaylistViewModel", f = "BGMPlaylistViewModel.kt", l = {209, 210,
        211}, m = "removeAllSongs")
public final class RemoveAllSongsContinuation extends ContinuationImpl {
    public Object result;
    // Suspension label. The sign bit raised on resume marks this object as reused.
    public int state;
    public final BGMPlaylistViewModel viewModel;

    public RemoveAllSongsContinuation(BGMPlaylistViewModel bGMPlaylistViewModel, Continuation<? super RemoveAllSongsContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = bGMPlaylistViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BGMPlaylistViewModel@a4b3.removeAllSongs$1");
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object clearCurrentSong = this.viewModel.clearCurrentSong(this);
        TraceLogger.end("BGMPlaylistViewModel@a4b3.removeAllSongs$1");
        return clearCurrentSong;
    }
}

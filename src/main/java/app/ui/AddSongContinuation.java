/*
 * Kotlin continuation for the view model's suspending addSong. It holds the argument, the resume
 * value and a state label across a suspension. invokeSuspend re-enters addSong with this object so
 * the work goes on from where it paused, and TraceLogger marks bracket the call.
 */
package app.ui;

import com.bytedance.android.live.effect.music.BGMPlaylistViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.android.live.effect.music.BGMPlaylistViewModel", f = "BGMPlaylistViewModel.kt", l = {144, 145,
        149}, m = "addSong")
public final class AddSongContinuation extends ContinuationImpl {
    public Object arg;
    public Object result;
    // Label of the suspension point reached. Its sign bit is raised on every resume before addSong
    // is re-entered.
    public int state;
    public final BGMPlaylistViewModel viewModel;

    public AddSongContinuation(BGMPlaylistViewModel bGMPlaylistViewModel, Continuation<? super AddSongContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = bGMPlaylistViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BGMPlaylistViewModel@a4b3.addSong$1");
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object addSong = this.viewModel.addSong(null, this);
        TraceLogger.end("BGMPlaylistViewModel@a4b3.addSong$1");
        return addSong;
    }
}

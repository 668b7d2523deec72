/*
 * Kotlin continuation whose invokeSuspend resumes by calling the view model's suspending
 * refreshPlaylistState with itself. It saves the resume value and flags the label first.
 * TraceLogger marks are recorded around the call, and the call's return value is passed back as
 * is.
 */
package app.ui;

import com.bytedance.android.live.effect.music.BGMPlaylistViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.android.live.effect.music.BGMPlaylistViewModel", f = "BGMPlaylistViewModel.kt", l = {177, 178,
        180}, m = "loadBottom")
public final class LoadBottomContinuation extends ContinuationImpl {
    public Object result;
    // Suspension label. The sign bit raised before re-entry marks a resume.
    public int state;
    public final BGMPlaylistViewModel viewModel;

    public LoadBottomContinuation(BGMPlaylistViewModel bGMPlaylistViewModel, Continuation<? super LoadBottomContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = bGMPlaylistViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BGMPlaylistViewModel@a4b3.loadBottom$1");
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object refreshPlaylistState = this.viewModel.refreshPlaylistState(this);
        TraceLogger.end("BGMPlaylistViewModel@a4b3.loadBottom$1");
        return refreshPlaylistState;
    }
}

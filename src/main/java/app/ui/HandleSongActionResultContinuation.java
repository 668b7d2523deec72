/*
 * Resumption frame for KaraokeViewModel.handleSongActionResult. It keeps one saved value in state
 * across suspensions, and invokeSuspend records each resumed value and re-enters the method,
 * traced under a fixed section name.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel", f = "KaraokeViewModel.kt", l = {1311, 1312, 1314}, m = "handleSongActionResult")
public final class HandleSongActionResultContinuation extends ContinuationImpl {
    public Object state;
    public Object result;
    public int label;
    public final KaraokeViewModel viewModel;

    public HandleSongActionResultContinuation(KaraokeViewModel viewModel, Continuation<? super HandleSongActionResultContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("KaraokeViewModel@e9e0.handleSongActionResult$1");
        this.result = obj;
        // The sign bit set here signals re-entry, so the method resumes at label with its saved
        // state instead of beginning anew.
        this.label |= Integer.MIN_VALUE;
        Object value = this.viewModel.handleSongActionResult(null, null, 0L, false, this);
        TraceSection.end("KaraokeViewModel@e9e0.handleSongActionResult$1");
        return value;
    }
}

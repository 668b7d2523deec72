/*
 * Resumption frame for KaraokeViewModel.onLyricsStateChange. It keeps a boolean in flag across
 * suspension points, and each resumption records the outcome and re-enters the method under a
 * trace section.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel", f = "KaraokeViewModel.kt", l = {678, 683, 685}, m = "onLyricsStateChange")
public final class OnLyricsStateChangeContinuation extends ContinuationImpl {
    public boolean flag;
    public Object result;
    public int label;
    public final KaraokeViewModel viewModel;

    public OnLyricsStateChangeContinuation(KaraokeViewModel viewModel, Continuation<? super OnLyricsStateChangeContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("KaraokeViewModel@e9e0.onLyricsStateChange$1");
        this.result = obj;
        // The sign bit marks this frame as resumed, so the method restores flag and carries on
        // from label.
        this.label |= Integer.MIN_VALUE;
        Object value = this.viewModel.onLyricsStateChange(false, this);
        TraceSection.end("KaraokeViewModel@e9e0.onLyricsStateChange$1");
        return value;
    }
}

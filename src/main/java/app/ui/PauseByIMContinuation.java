/*
 * Resumption frame for KaraokeViewModel.pauseByIM. It saves no locals beyond result and label, and
 * invokeSuspend records each resumed value and re-enters the method inside a trace section.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel", f = "KaraokeViewModel.kt", l = {1865, 1871, 1872, 1873}, m = "pauseByIM")
public final class PauseByIMContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final KaraokeViewModel viewModel;

    public PauseByIMContinuation(KaraokeViewModel viewModel, Continuation<? super PauseByIMContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("KaraokeViewModel@e9e0.pauseByIM$1");
        this.result = obj;
        // The sign bit tells the method to continue from the saved label using this frame.
        this.label |= Integer.MIN_VALUE;
        Object value = this.viewModel.pauseByIM(null, this);
        TraceSection.end("KaraokeViewModel@e9e0.pauseByIM$1");
        return value;
    }
}

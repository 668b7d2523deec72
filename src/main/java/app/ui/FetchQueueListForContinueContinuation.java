/*
 * Resumption frame for KaraokeViewModel.fetchQueueListForContinue, which saves no locals beyond
 * result and label. invokeSuspend records the resumed value and calls the method again inside a
 * trace section.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel", f = "KaraokeViewModel.kt", l = {786, 788, 793, 794, 795}, m = "fetchQueueListForContinue")
public final class FetchQueueListForContinueContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final KaraokeViewModel viewModel;

    public FetchQueueListForContinueContinuation(KaraokeViewModel viewModel, Continuation<? super FetchQueueListForContinueContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("KaraokeViewModel@e9e0.fetchQueueListForContinue$1");
        this.result = obj;
        // The flag bit tells the suspend method to reuse this frame and jump to the suspension
        // point kept in the low bits.
        this.label |= Integer.MIN_VALUE;
        Object value = this.viewModel.fetchQueueListForContinue(this);
        TraceSection.end("KaraokeViewModel@e9e0.fetchQueueListForContinue$1");
        return value;
    }
}

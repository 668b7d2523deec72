/*
 * Resumption frame for KaraokeViewModel.notifyAnchorKaraokeStartSuccess. It has a single
 * suspension point and no saved locals, and when resumed it stores the outcome and calls the
 * method again inside a trace section.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel", f = "KaraokeViewModel.kt", l = 894, m = "notifyAnchorKaraokeStartSuccess")
public final class NotifyAnchorKaraokeStartSuccessContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final KaraokeViewModel viewModel;

    public NotifyAnchorKaraokeStartSuccessContinuation(KaraokeViewModel viewModel, Continuation<? super NotifyAnchorKaraokeStartSuccessContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("KaraokeViewModel@e9e0.notifyAnchorKaraokeStartSuccess$1");
        this.result = obj;
        // Setting the sign bit marks re-entry, so the method uses this frame and continues after
        // its suspension point.
        this.label |= Integer.MIN_VALUE;
        Object value = this.viewModel.notifyAnchorKaraokeStartSuccess(this);
        TraceSection.end("KaraokeViewModel@e9e0.notifyAnchorKaraokeStartSuccess$1");
        return value;
    }
}

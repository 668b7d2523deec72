/*
 * Resumption frame for KaraokeViewModel.notifyAnchorKaraokeStopSuccess. It keeps only result and
 * label, and each resumption records the outcome and re-enters the method under a named trace
 * section.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel", f = "KaraokeViewModel.kt", l = {918, 920}, m = "notifyAnchorKaraokeStopSuccess")
public final class NotifyAnchorKaraokeStopSuccessContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final KaraokeViewModel viewModel;

    public NotifyAnchorKaraokeStopSuccessContinuation(KaraokeViewModel viewModel, Continuation<? super NotifyAnchorKaraokeStopSuccessContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("KaraokeViewModel@e9e0.notifyAnchorKaraokeStopSuccess$1");
        this.result = obj;
        // The sign bit tells the suspend method this frame is being resumed, so it reads the saved
        // label instead of starting from the top.
        this.label |= Integer.MIN_VALUE;
        Object value = this.viewModel.notifyAnchorKaraokeStopSuccess(this);
        TraceSection.end("KaraokeViewModel@e9e0.notifyAnchorKaraokeStopSuccess$1");
        return value;
    }
}

/*
 * Resumption frame for KaraokeViewModel.notifyAudienceKaraokeState, which suspends at several
 * points without saving locals here. invokeSuspend records each resumed value and re-enters the
 * method inside a trace section.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel", f = "KaraokeViewModel.kt", l = {930, 931, 939, 940}, m = "notifyAudienceKaraokeState")
public final class NotifyAudienceKaraokeStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final KaraokeViewModel viewModel;

    public NotifyAudienceKaraokeStateContinuation(KaraokeViewModel viewModel, Continuation<? super NotifyAudienceKaraokeStateContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("KaraokeViewModel@e9e0.notifyAudienceKaraokeState$1");
        this.result = obj;
        // On re-entry the method sees the sign bit, clears it and continues at the suspension
        // point saved in label.
        this.label |= Integer.MIN_VALUE;
        Object value = this.viewModel.notifyAudienceKaraokeState(false, this);
        TraceSection.end("KaraokeViewModel@e9e0.notifyAudienceKaraokeState$1");
        return value;
    }
}

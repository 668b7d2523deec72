/*
 * Resumption frame for KaraokeViewModel.resumeByIM. It saves no locals besides result and label,
 * and each resumption records the outcome and calls the method again inside a trace section.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel", f = "KaraokeViewModel.kt", l = {1884, 1891, 1892}, m = "resumeByIM")
public final class ResumeByIMContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final KaraokeViewModel viewModel;

    public ResumeByIMContinuation(KaraokeViewModel viewModel, Continuation<? super ResumeByIMContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("KaraokeViewModel@e9e0.resumeByIM$1");
        this.result = obj;
        // The sign bit signals re-entry, so the method continues from the suspension point stored
        // in label.
        this.label |= Integer.MIN_VALUE;
        Object value = this.viewModel.resumeByIM(null, this);
        TraceSection.end("KaraokeViewModel@e9e0.resumeByIM$1");
        return value;
    }
}

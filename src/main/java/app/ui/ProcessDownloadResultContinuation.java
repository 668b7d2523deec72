/*
 * Resumption frame for KaraokeViewModel.processDownloadResult. It holds a Song in state and a
 * boolean in flag across suspensions, and each resumption records the outcome and re-enters the
 * method under a named trace section.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel", f = "KaraokeViewModel.kt", l = {601, 607, 613, 614}, m = "processDownloadResult")
public final class ProcessDownloadResultContinuation extends ContinuationImpl {
    public Song state;
    public boolean flag;
    public Object result;
    public int label;
    public final KaraokeViewModel viewModel;

    public ProcessDownloadResultContinuation(KaraokeViewModel viewModel, Continuation<? super ProcessDownloadResultContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("KaraokeViewModel@e9e0.processDownloadResult$1");
        this.result = obj;
        // Marking the sign bit lets the method recognise its own frame and resume at label with
        // the saved Song and flag.
        this.label |= Integer.MIN_VALUE;
        Object value = this.viewModel.processDownloadResult(null, null, this);
        TraceSection.end("KaraokeViewModel@e9e0.processDownloadResult$1");
        return value;
    }
}

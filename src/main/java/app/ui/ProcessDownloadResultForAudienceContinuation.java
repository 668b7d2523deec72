/*
 * Resumption frame for KaraokeViewModel.processDownloadResultForAudience. It carries a Song and a
 * boolean across its suspension points, and invokeSuspend records each resumed value and re-enters
 * the method inside a trace section, returning the suspension marker or the final result.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel", f = "KaraokeViewModel.kt", l = {631, 636, 639, 654, 655}, m = "processDownloadResultForAudience")
public final class ProcessDownloadResultForAudienceContinuation extends ContinuationImpl {
    public Song state;
    public boolean flag;
    public Object result;
    public int label;
    public final KaraokeViewModel viewModel;

    public ProcessDownloadResultForAudienceContinuation(KaraokeViewModel viewModel, Continuation<? super ProcessDownloadResultForAudienceContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("KaraokeViewModel@e9e0.processDownloadResultForAudience$1");
        this.result = obj;
        // The sign bit marks re-entry, so the method restores state and flag from this frame
        // rather than starting over.
        this.label |= Integer.MIN_VALUE;
        Object value = this.viewModel.processDownloadResultForAudience(null, null, this);
        TraceSection.end("KaraokeViewModel@e9e0.processDownloadResultForAudience$1");
        return value;
    }
}

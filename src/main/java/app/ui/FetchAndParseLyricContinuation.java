/*
 * Resumption frame for KaraokeViewModel.fetchAndParseLyric. It keeps a Song in state across
 * suspension points, and each time the awaited work completes it stores the outcome and re-enters
 * that method inside a named trace section.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel", f = "KaraokeViewModel.kt", l = {763, 767, 777}, m = "fetchAndParseLyric")
public final class FetchAndParseLyricContinuation extends ContinuationImpl {
    public Song state;
    public Object result;
    public int label;
    public final KaraokeViewModel viewModel;

    public FetchAndParseLyricContinuation(KaraokeViewModel viewModel, Continuation<? super FetchAndParseLyricContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("KaraokeViewModel@e9e0.fetchAndParseLyric$1");
        this.result = obj;
        // The sign bit marks this frame as resumed, so the method continues from the saved label
        // instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        Object value = this.viewModel.fetchAndParseLyric(null, this);
        TraceSection.end("KaraokeViewModel@e9e0.fetchAndParseLyric$1");
        return value;
    }
}

/*
 * Resumption frame for KaraokeViewModel.onNewSongMessage, the longest chain of suspension points
 * among these frames. It carries a Song in state and a boolean in flag between them, and re-enters
 * the method inside a trace section when resumed.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel", f = "KaraokeViewModel.kt", l = {1388, 1390, 1403, 1404, 1407, 1417, 1426}, m = "onNewSongMessage")
public final class OnNewSongMessageContinuation extends ContinuationImpl {
    public Song state;
    public boolean flag;
    public Object result;
    public int label;
    public final KaraokeViewModel viewModel;

    public OnNewSongMessageContinuation(KaraokeViewModel viewModel, Continuation<? super OnNewSongMessageContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("KaraokeViewModel@e9e0.onNewSongMessage$1");
        this.result = obj;
        // The sign bit signals re-entry, so the method picks up its saved Song and flag and
        // continues at label.
        this.label |= Integer.MIN_VALUE;
        Object value = this.viewModel.onNewSongMessage(null, false, false, this);
        TraceSection.end("KaraokeViewModel@e9e0.onNewSongMessage$1");
        return value;
    }
}

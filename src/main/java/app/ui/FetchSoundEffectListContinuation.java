/*
 * Resumption frame for KaraokeViewModel.fetchSoundEffectList. It stores each resumed value in
 * result and re-enters the method on owner inside a trace section, returning either the suspension
 * marker or the final result.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel", f = "KaraokeViewModel.kt", l = {672, 672}, m = "fetchSoundEffectList")
public final class FetchSoundEffectListContinuation extends ContinuationImpl {
    public KaraokeViewModel viewModel;
    public Object result;
    public int label;
    public final KaraokeViewModel owner;

    public FetchSoundEffectListContinuation(KaraokeViewModel viewModel, Continuation<? super FetchSoundEffectListContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("KaraokeViewModel@e9e0.fetchSoundEffectList$1");
        this.result = obj;
        // With the sign bit set, the method treats this object as its own frame being resumed
        // rather than a caller's continuation.
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.fetchSoundEffectList(this);
        TraceSection.end("KaraokeViewModel@e9e0.fetchSoundEffectList$1");
        return value;
    }
}

/*
 * State object used to resume KaraokeViewModel.notifyCurrentTabUpdate. On resume it stores the
 * incoming result, flags its label and calls that method again with itself, so the method can pick
 * up its saved result and step.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel", f = "KaraokeViewModel.kt", l = {1448, 1450, 1452, 1460, 1462, 1464, 1471, 1473}, m = "notifyCurrentTabUpdate")
public final class NotifyCurrentTabUpdateContinuation extends ContinuationImpl {
    // Value or failure delivered by the latest resume, kept for the view model method to read.
    public Object result;
    // Step counter shared with the view model method across suspensions.
    public int label;
    public final KaraokeViewModel model;

    public NotifyCurrentTabUpdateContinuation(KaraokeViewModel model, Continuation<? super NotifyCurrentTabUpdateContinuation> continuation) {
        super((Continuation) continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace begin and end bracket only this single re-entry, not the whole suspended
        // operation.
        TraceLogger.begin("KaraokeViewModel@e9e0.notifyCurrentTabUpdate$1");
        this.result = obj;
        // The sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        // The return value may be the coroutine suspension marker if the method suspends again,
        // and it is passed straight back to the caller.
        obj = this.model.notifyCurrentTabUpdate(this);
        TraceLogger.end("KaraokeViewModel@e9e0.notifyCurrentTabUpdate$1");
        return obj;
    }
}

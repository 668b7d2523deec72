/*
 * Continuation state for MatchHammerViewModel.removeCurrentDizzinessSticker; its fields hold the
 * label, the resumed result and values kept across a suspension. On each resumption invokeSuspend
 * stores the incoming result and sets the top bit of label. It then calls
 * removeCurrentDizzinessSticker again with this object and returns whatever that call returns.
 */
package app.ui;

import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.effectcard.MatchHammerViewModel;

/**
 * 移除当前眩晕贴纸
 */
@CoroutineDebugMetadata(c = "com.bytedance.android.live.liveinteract.multimatch.matchitem.component.effectcard.MatchHammerViewModel", f = "MatchHammerViewModel.kt", l = 545, m = "removeCurrentDizzinessSticker")
public final class RemoveDizzinessStickerContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public IEffectService effectService;
    public Object tmp;
    public final MatchHammerViewModel model;

    public RemoveDizzinessStickerContinuation(final MatchHammerViewModel hammerviewmodel, CoroutineContinuation<? super RemoveDizzinessStickerContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.model = hammerviewmodel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MatchHammerViewModel@6ded.removeCurrentDizzinessSticker$1");
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE leaves the lower bits of label intact; for example, label 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.model.removeCurrentDizzinessSticker(this);
        TraceLogger.end("MatchHammerViewModel@6ded.removeCurrentDizzinessSticker$1");
        return outcome;
    }
}

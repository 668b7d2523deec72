/*
 * Continuation object for EffectSelector's suspend setNewEffectState. Its fields keep object
 * slots, an Effect, an EffectSelector and one long between suspensions, next to the resume result
 * and step label.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class EffectSelectorContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Effect L$3;
    public EffectSelector L$4;
    public long J$0;
    public Object result;
    public int label;
    public final EffectSelector this$0;

    public EffectSelectorContinuation(EffectSelector effectSelector, CoroutineContinuation<? super EffectSelectorContinuation> continuation) {
        super(continuation);
        this.this$0 = effectSelector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EffectRecommendation@6164.setNewEffectState$1");
        // Saves the resume value before re-entering, so the suspended call can pick it up from
        // this object.
        this.result = obj;
        // Sets the top bit of label, then calls setNewEffectState again with nulls, 0L and this
        // continuation. Its return value is passed straight through.
        this.label |= 0x80000000;
        Object setNewEffectState = this.this$0.setNewEffectState(null, null, null, null, null, 0L, this);
        TraceLogger.end("EffectRecommendation@6164.setNewEffectState$1");
        return setNewEffectState;
    }
}

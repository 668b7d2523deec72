/*
 * Continuation state for the suspending getEffectFromLocal of CatchBeansGameComponent. The L$
 * fields and label hold that method's saved locals and its resume point across suspensions.
 * invokeSuspend stores the resume result and re-enters the method with this object.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.competition.game.component.CatchBeansGameComponent;

@DebugMetadata(c = "com.bytedance.android.live.liveinteract.competition.game.component.CatchBeansGameComponent", f = "CatchBeansGameComponent.kt", l = {232, 242, 251, 259, 264}, m = "getEffectFromLocal")
public final class CatchBeansEffectFromLocalState extends ContinuationImpl2 {
    public Object L$3;
    public Object L$2;
    public Object L$1;
    public Object L$0;
    public int label;
    public final CatchBeansGameComponent this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("CatchBeansGameComponent@7e04.getEffectFromLocal$1");
        this.L$0 = obj;
        // Setting the sign bit of label marks this call as a resume rather than a fresh call.
        this.label = this.label | Integer.MIN_VALUE;
        Object result = this.this$0.getEffectFromLocal(null, null, null, this);
        TraceSection.end("CatchBeansGameComponent@7e04.getEffectFromLocal$1");
        return result;
    }

    public CatchBeansEffectFromLocalState(CatchBeansGameComponent component, Continuation<? super CatchBeansEffectFromLocalState> continuation) {
        super((Continuation) continuation);
        this.this$0 = component;
    }
}

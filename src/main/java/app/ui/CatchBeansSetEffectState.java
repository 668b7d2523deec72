/*
 * Continuation state for the suspending setEffect of CatchBeansGameComponent. On resume,
 * invokeSuspend stores the result in L$0 and calls setEffect again with this object, which carries
 * the resume point in label.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.competition.game.component.CatchBeansGameComponent;

@DebugMetadata(c = "com.bytedance.android.live.liveinteract.competition.game.component.CatchBeansGameComponent", f = "CatchBeansGameComponent.kt", l = 277, m = "setEffect")
public final class CatchBeansSetEffectState extends ContinuationImpl2 {
    public Object L$0;
    public int label;
    public final CatchBeansGameComponent this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("CatchBeansGameComponent@7e04.setEffect$1");
        this.L$0 = obj;
        // The sign bit flags a resume, so setEffect uses the saved state instead of starting over.
        this.label = this.label | Integer.MIN_VALUE;
        Object result = this.this$0.setEffect(null, null, null, false, this);
        TraceSection.end("CatchBeansGameComponent@7e04.setEffect$1");
        return result;
    }

    public CatchBeansSetEffectState(CatchBeansGameComponent component, Continuation<? super CatchBeansSetEffectState> continuation) {
        super((Continuation) continuation);
        this.this$0 = component;
    }
}

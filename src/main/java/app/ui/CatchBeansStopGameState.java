/*
 * Continuation state for the suspending stopGame of CatchBeansGameComponent. It holds saved
 * locals, an IEffectService reference and the resume point. invokeSuspend records the resume
 * result in L$1 and re-enters stopGame with this object.
 */
package app.ui;

import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.live.liveinteract.competition.game.component.CatchBeansGameComponent;

@DebugMetadata(c = "com.bytedance.android.live.liveinteract.competition.game.component.CatchBeansGameComponent", f = "CatchBeansGameComponent.kt", l = 306, m = "stopGame")
public final class CatchBeansStopGameState extends ContinuationImpl2 {
    public Object L$0;
    public IEffectService effectService;
    public Object L$1;
    public int label;
    public final CatchBeansGameComponent this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("CatchBeansGameComponent@7e04.stopGame$1");
        this.L$1 = obj;
        // Flagging the sign bit tells stopGame that this is a resume, not a new call.
        this.label = this.label | Integer.MIN_VALUE;
        Object result = this.this$0.stopGame(this);
        TraceSection.end("CatchBeansGameComponent@7e04.stopGame$1");
        return result;
    }

    public CatchBeansStopGameState(CatchBeansGameComponent component, Continuation<? super CatchBeansStopGameState> continuation) {
        super((Continuation) continuation);
        this.this$0 = component;
    }
}

/*
 * Coroutine body that calls playNextAnimation(0L, $fromPage) on the captured
 * MatchItemEnterAnimAssem, then completes with Unit without suspending. create copies both
 * captured values into a new instance and invoke runs that copy, so the launched instance keeps no
 * per-run state. Trace begin and end calls bracket the animation call.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.enteranim.MatchItemEnterAnimAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.live.liveinteract.multimatch.matchitem.component.enteranim.MatchItemEnterAnimAssem$showSelfUseCardFirstStepAnim$1", f = "MatchItemEnterAnimAssem.kt", l = {}, m = "invokeSuspend")
public final class MatchItemEnterAnimContinuation extends SuspendLambda implements Function2 {
    public final String $fromPage;
    public final MatchItemEnterAnimAssem this$0;

    public MatchItemEnterAnimContinuation(MatchItemEnterAnimAssem matchItemEnterAnimAssem, String str, Continuation<? super MatchItemEnterAnimContinuation> ks) {
        super(2, (Continuation) ks);
        this.this$0 = matchItemEnterAnimAssem;
        this.$fromPage = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> ks) {
        return (Continuation<Unit>) (Continuation) new MatchItemEnterAnimContinuation(this.this$0, this.$fromPage, (Continuation) ks);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((MatchItemEnterAnimContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MatchItemEnterAnimAssem@375f.showSelfUseCardFirstStepAnim$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, before any animation is started.
        ResultKt.throwOnFailure(obj);
        this.this$0.playNextAnimation(0L, this.$fromPage);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MatchItemEnterAnimAssem@375f.showSelfUseCardFirstStepAnim$1");
        return unit;
    }
}

/*
 * Suspend lambda whose body only opens and closes a trace section and returns Unit. It never
 * suspends, so awaiting it completes at once. Both invoke and create build a fresh instance and
 * ignore the receiver and value passed in.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.live.effect.board.PCSBoardEffectService$EffectRenderStrategy$render$2$delayTask$1", f = "PCSBoardEffectService.kt", l = {}, m = "invokeSuspend")
public final class RenderDelayTask extends SuspendLambda implements Function2 {
    public RenderDelayTask(Continuation<? super RenderDelayTask> continuation) {
        // Arity 2 covers the receiver and continuation that invoke accepts.
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        Continuation completion = (Continuation) continuation;
        return new RenderDelayTask(completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RenderDelayTask((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("PCSBoardEffectService$EffectRenderStrategy@f9c0.render$2$delayTask$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the resumed result holds a failure.
        ResultKt.throwOnFailure(result);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("PCSBoardEffectService$EffectRenderStrategy@f9c0.render$2$delayTask$1");
        return unit;
    }
}

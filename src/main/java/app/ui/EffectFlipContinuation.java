/*
 * Coroutine body in suspend-lambda form that passes the owner's current incomingEffect value to
 * the owner's onFlip callback and finishes without suspending. Both fields are read from the
 * shared EffectFilterState2 when the body runs, so onFlip gets whatever incomingEffect holds then.
 * NonEffectStateContinuation writes that same field. invoke builds a fresh instance with create
 * and runs it at once.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.slideslip.EffectCameraFlipBackManager$observeIncomingEffectToFlip$2", f = "EffectCameraFlipComponent.kt", l = {}, m = "invokeSuspend")
public final class EffectFlipContinuation extends SuspendLambda implements Function2 {
    public final EffectFilterState2 owner;

    public EffectFlipContinuation(EffectFilterState2 effectFilterState2, Continuation<? super EffectFlipContinuation> continuation) {
        super(2, continuation);
        this.owner = effectFilterState2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each invocation gets its own instance bound to the same owner, and the first argument is
        // ignored.
        return (Continuation<Unit>) (Continuation) new EffectFlipContinuation(this.owner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EffectFlipContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.LIZ);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EffectCameraFlipBackManager@e1bb.observeIncomingEffectToFlip$2");
        CoroutineSingletons.getCoroutineSuspended();
        // A failure result is rethrown before the callback runs.
        ResultUtils.throwOnFailure(obj);
        // onFlip is cast to a one-argument function, so a stored value of any other type fails
        // here with ClassCastException.
        EffectFilterState2 effectFilterState2 = this.owner;
        ((Function1) effectFilterState2.onFlip).invoke(effectFilterState2.incomingEffect.getValue());
        Unit unit = Unit.LIZ;
        TraceLogger.end("EffectCameraFlipBackManager@e1bb.observeIncomingEffectToFlip$2");
        return unit;
    }
}

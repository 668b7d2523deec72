/*
 * Coroutine body in suspend-lambda form that copies the value it was invoked with into the owner's
 * incomingEffect state and finishes without suspending. It shares EffectFilterState2 with
 * EffectFlipContinuation: this class writes incomingEffect, and that one later reads it and hands
 * it to onFlip.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.slideslip.EffectCameraFlipBackManager$observeNonEffectTriggeredState$2", f = "EffectCameraFlipComponent.kt", l = {}, m = "invokeSuspend")
public final class NonEffectStateContinuation extends SuspendLambda implements Function2 {
    // Holds the first invoke argument; create sets it and invokeSuspend reads it.
    public Object value;
    public final EffectFilterState2 filterState;

    public NonEffectStateContinuation(EffectFilterState2 state, Continuation<? super NonEffectStateContinuation> continuation) {
        super(2, continuation);
        this.filterState = state;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        NonEffectStateContinuation effectFilterState2 = new NonEffectStateContinuation(this.filterState, (Continuation) continuation);
        // The value has to be captured here because invoke then calls invokeSuspend with Unit
        // rather than with this value.
        effectFilterState2.value = obj;
        return (Continuation<Unit>) (Continuation) effectFilterState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NonEffectStateContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.LIZ);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("EffectCameraFlipBackManager@e1bb.observeNonEffectTriggeredState$2");
        CoroutineSingletons.getCoroutineSuspended();
        // A failure result is rethrown before the shared state is changed.
        ResultUtils.throwOnFailure(result);
        Object obj = value;
        this.filterState.incomingEffect.setValue(obj);
        Unit unit = Unit.LIZ;
        TraceLogger.end("EffectCameraFlipBackManager@e1bb.observeNonEffectTriggeredState$2");
        return unit;
    }
}

/*
 * Three-argument suspend lambda that calls onValueChanged once each time it is invoked, between
 * trace markers, and never suspends.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@DebugMetadata(c = "com.ss.android.ugc.aweme.subscription.preview.DualKnobComposablesKt$RangeKnob$3$1", f = "DualKnobComposables.kt", l = {}, m = "invokeSuspend")
public final class RangeKnobEffect extends SuspendLambda implements SuspendFunction3 {
    public final Function0<Unit> onValueChanged;

    public RangeKnobEffect(Function0<Unit> function0, Continuation<? super RangeKnobEffect> continuation) {
        super(3, (Continuation) continuation);
        this.onValueChanged = function0;
    }

    @Override // app.ui.SuspendFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((Number) obj2).floatValue();
        Continuation continuation = (Continuation) obj3;
        // Builds a fresh instance on the given continuation so each invocation runs independently.
        return new RangeKnobEffect(this.onValueChanged, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DualKnobComposablesKt@107a.RangeKnob$3$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failure result passed in is rethrown before the callback runs.
        ResultUtils.throwOnFailure(obj);
        this.onValueChanged.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DualKnobComposablesKt@107a.RangeKnob$3$1");
        return unit;
    }
}

/*
 * Coroutine body that pushes a selected range into two transform states, setting one scale to
 * endValue and the other to startValue, then finishes without suspending. create copies the
 * captured values onto a new continuation, and invoke runs that copy between begin and end trace
 * markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.subscription.preview.DualKnobComposablesKt$DualKnobRangeSelector$1$1", f = "DualKnobComposables.kt", l = {}, m = "invokeSuspend")
public final class RangeSelectorEffect extends SuspendLambda implements Function2 {
    public final float startValue;
    public final float endValue;
    public final ImageTransformable endState;
    public final ImageTransformable startState;

    public RangeSelectorEffect(float f, float f2, ImageTransformable imageTransformable, ImageTransformable imageTransformable2, Continuation<? super RangeSelectorEffect> continuation) {
        super(2, (Continuation) continuation);
        this.startValue = f;
        this.endValue = f2;
        // The first transform passed in becomes endState and the second startState, so callers
        // must pass them in that order.
        this.endState = imageTransformable;
        this.startState = imageTransformable2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RangeSelectorEffect(this.startValue, this.endValue, this.endState, this.startState, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs a new instance, so one launch's captured values never carry into
        // another.
        return ((RangeSelectorEffect) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DualKnobComposablesKt@107a.DualKnobRangeSelector$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failure result is rethrown before either scale changes.
        ResultUtils.throwOnFailure(obj);
        // Both scales are set in one pass with no suspension between them, end first.
        this.endState.setScale(this.endValue);
        this.startState.setScale(this.startValue);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DualKnobComposablesKt@107a.DualKnobRangeSelector$1$1");
        return unit;
    }
}

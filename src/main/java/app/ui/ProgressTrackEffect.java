/*
 * Coroutine body that, once launched, sets the progress transform's scale to target and finishes
 * without suspending. create builds a fresh copy bound to a new continuation, invoke creates and
 * runs that copy, and invokeSuspend does the work between begin and end trace markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.subscription.preview.DualKnobComposablesKt$ProgressTrack$1$1", f = "DualKnobComposables.kt", l = {}, m = "invokeSuspend")
public final class ProgressTrackEffect extends SuspendLambda implements Function2 {
    public final float target;
    public final ImageTransformable progress;

    public ProgressTrackEffect(float f, ImageTransformable imageTransformable, Continuation<? super ProgressTrackEffect> continuation) {
        super(2, (Continuation) continuation);
        this.target = f;
        this.progress = imageTransformable;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ProgressTrackEffect(this.target, this.progress, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs a new instance, so one launch's state never carries into another.
        return ((ProgressTrackEffect) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DualKnobComposablesKt@107a.ProgressTrack$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows if the value passed in is a failure result, before any scale changes.
        ResultUtils.throwOnFailure(obj);
        this.progress.setScale(this.target);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DualKnobComposablesKt@107a.ProgressTrack$1$1");
        return unit;
    }
}

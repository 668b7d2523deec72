package app.ui;

import kotlin.Unit;

@CoroutineDebugInfo(c = "androidx.compose.foundation.gestures.TapGestureDetectorKt$NoPressGesture$1", f = "TapGestureDetector.kt", l = {}, m = "invokeSuspend")
public final class NoPressGestureLambda extends SuspendLambdaBase implements TriFunction {
    public NoPressGestureLambda(SuspendContinuation<? super NoPressGestureLambda> continuation) {
        super(3, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SuspendContinuation continuation = (SuspendContinuation) obj3;
        // A new instance per call keeps the continuation apart across gestures.
        return new NoPressGestureLambda(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}

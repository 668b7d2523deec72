/*
 * A coroutine body that runs the callback held by a guide state once, inside a trace section, and
 * returns Unit. invoke builds a fresh instance through create, which copies the state and binds
 * the given completion, then runs it with Unit. The body has no suspension points, so it completes
 * in one call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.social.creation.record.view.CameraGuideOverlay$Render$1$1", f = "CameraGuideOverlays.kt", l = {}, m = "invokeSuspend")
public final class CameraGuideRenderContinuation extends SuspendLambda implements Function2 {
    public final ShareBaseSection guideState;

    public CameraGuideRenderContinuation(ShareBaseSection shareBaseSection, Continuation<? super CameraGuideRenderContinuation> completion) {
        super(2, (Continuation) completion);
        this.guideState = shareBaseSection;
    }

    @Override
    public final Object invokeSuspend(Object os) {
        TraceSection.begin("CameraGuideOverlay@62dc.Render$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows a failed resume value before the callback can run.
        ResultUtils.throwOnFailure(os);
        // The callback is read from the state when the body runs, not when this object is built,
        // so it is whatever the state holds at that moment.
        this.guideState.callback.invoke();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("CameraGuideOverlay@62dc.Render$1$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke starts a new instance rather than reusing this one, so the same lambda can
        // be run more than once.
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation) new CameraGuideRenderContinuation(this.guideState, (Continuation) completion);
    }
}

/*
 * Coroutine body that turns the camera off once the AIME camera view state reaches a terminal
 * capture state. create copies the captured scene and state holder into a fresh instance, and
 * invoke builds one and runs it. invokeSuspend does all its work in one pass without suspending,
 * wrapped in a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.AimeCameraScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.AimeCameraScene$AimeCameraView$1$1", f = "AimeCameraScene.kt", l = {}, m = "invokeSuspend")
public final class CameraViewStateCoroutine extends SuspendLambda implements Function2 {
    public final AimeCameraScene scene;
    public final AnimatedFloatState<AimeCameraViewState> state;

    public CameraViewStateCoroutine(AimeCameraScene aimeCameraScene, AnimatedFloatState<AimeCameraViewState> animatedFloatState, Continuation<? super CameraViewStateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.scene = aimeCameraScene;
        this.state = animatedFloatState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CameraViewStateCoroutine(this.scene, this.state, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CameraViewStateCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AimeCameraScene@a30c.AimeCameraView$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows if the coroutine was resumed with a failure result, so the state check below
        // runs only on success.
        ResultUtils.throwOnFailure(obj);
        // Only DONE and NO_CAMERA_PERMISSION disable the camera; every other capture state leaves
        // it as it is.
        if (AimeCameraScene.unwrapState(this.state).captureState == CameraCaptureState.DONE || AimeCameraScene.unwrapState(this.state).captureState == CameraCaptureState.NO_CAMERA_PERMISSION) {
            this.scene.setCameraEnabled(false);
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("AimeCameraScene@a30c.AimeCameraView$1$1");
        return unit;
    }
}

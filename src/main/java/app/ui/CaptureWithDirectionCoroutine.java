/*
 * Coroutine body behind AimeCameraViewModel.captureWithDirection that starts one front-detection
 * capture. create stores the coroutine scope in result. invokeSuspend then checks that this scope
 * is still active, builds the detection region from the view model's click handler and asks the
 * dispatcher to capture. It hands the dispatcher a CaptureCallback2 bound to that same dispatcher,
 * so detection results can start further rounds.
 */
package app.ui;

import android.graphics.Rect;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.AimeCameraViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.AimeCameraViewModel$captureWithDirection$1", f = "AimeCameraViewModel.kt", l = {}, m = "invokeSuspend")
public final class CaptureWithDirectionCoroutine extends SuspendLambda implements Function2 {
    // Holds the scope object passed to create; invokeSuspend casts it to CoroutineContextHolder,
    // so running must go through create first, as invoke does.
    public Object result;
    public final CameraCaptureDispatcher captureDispatcher;
    public final AimeCameraViewModel viewModel;
    public final CameraCaptureState targetState;

    public CaptureWithDirectionCoroutine(CameraCaptureDispatcher captureDispatcher, AimeCameraViewModel viewModel, CameraCaptureState cameraCaptureState, Continuation<? super CaptureWithDirectionCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.captureDispatcher = captureDispatcher;
        this.viewModel = viewModel;
        this.targetState = cameraCaptureState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CaptureWithDirectionCoroutine anonymousClass1 = new CaptureWithDirectionCoroutine(captureDispatcher, viewModel, targetState, (Continuation) continuation);
        anonymousClass1.result = obj;
        return (Continuation<Unit>) (Continuation) anonymousClass1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CaptureWithDirectionCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Rect rect;
        TraceSection.begin("AimeCameraViewModel@c2fb.captureWithDirection$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // If the scope is no longer active, nothing is requested and the coroutine just returns
        // Unit.
        if (CoroutineScopeFactory2.isActive((CoroutineContextHolder) this.result)) {
            CameraCaptureDispatcher cameraCaptureDispatcher = this.captureDispatcher;
            // The detect target here is always FRONT_DETECTION, whatever targetState is.
            DetectTarget2 detectTarget = DetectTarget2.FRONT_DETECTION;
            ClickHandler clickHandler = this.viewModel.clickHandler;
            if (clickHandler != null) {
                AimeCameraViewModel aimeCameraViewModel = this.viewModel;
                aimeCameraViewModel.getClass();
                // both longs pack two 32-bit values: x/width in the high half, y/height in the low half
                float intBitsToFloat = Float.intBitsToFloat((int) (NodeUtils.getPackedPosition(clickHandler) >> 32));
                float intBitsToFloat2 = Float.intBitsToFloat((int) (NodeUtils.getPackedPosition(clickHandler) & 4294967295L));
                // The Rect spans from the position to position plus size. For example, position
                // (10.5, 20.0) and size 100 by 200 give left 10, top 20, right 110 and bottom 220,
                // since each float is truncated toward zero.
                rect = new Rect((int) intBitsToFloat, (int) intBitsToFloat2, (int) (((int) (clickHandler.getPackedSize() >> 32)) + intBitsToFloat), (int) (((int) (clickHandler.getPackedSize() & 4294967295L)) + intBitsToFloat2));
            } else {
                // Without a click handler the request carries no region.
                rect = null;
            }
            AimeCameraViewModel aimeCameraViewModel = this.viewModel;
            CameraCaptureDispatcher cameraCaptureDispatcher2 = this.captureDispatcher;
            // Only FRONT_CAPTURE makes the callback record the bitmap and report the verified
            // direction.
            boolean isFront = this.targetState == CameraCaptureState.FRONT_CAPTURE;
            aimeCameraViewModel.getClass();
            cameraCaptureDispatcher.captureWithCallback(new DetectionRequestInfo(detectTarget, false, rect, true, aimeCameraViewModel.selectedMaterialId), new CaptureCallback2(aimeCameraViewModel, isFront, cameraCaptureDispatcher2));
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("AimeCameraViewModel@c2fb.captureWithDirection$1");
        return unit;
    }
}

/*
 * Listener handed to the capture dispatcher that feeds face-detection progress and results back
 * into AimeCameraViewModel. Per-frame detection state is mirrored into faceDetectInfoState. When
 * isFrontCapture is set, a successful result also records the bitmap path and reports which
 * direction passed, and a face mismatch during FRONT_CAPTURE resets the view state to INIT. Both
 * the result path and the mismatch path call captureWithDirection again with the same dispatcher,
 * so capture keeps running while the state stays in those cases.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.AimeCameraViewModel;

public final class CaptureCallback2 implements FaceDetectionListener {

    public final AimeCameraViewModel viewModel;

    /**
     * True when the capture that created this callback targeted FRONT_CAPTURE, as set in
     * CaptureWithDirectionCoroutine.
     */
    public final boolean isFrontCapture;

    public final CameraCaptureDispatcher dispatcher;

    public CaptureCallback2(AimeCameraViewModel viewModel, boolean isFrontCapture, CameraCaptureDispatcher dispatcher) {
        this.viewModel = viewModel;
        this.isFrontCapture = isFrontCapture;
        this.dispatcher = dispatcher;
    }

    @Override
    public final boolean shouldSkipDetection() {
        return false;
    }

    @Override
    public final boolean updateDetectionState(AnimationState6 state) {
        MutableState<FaceDetectInfoState> mutableState;
        FaceDetectInfoState faceDetectInfoState;
        // Compare-and-set retry loop: if another writer changes the state between the read and the
        // set, it rereads and rebuilds, so a concurrent update is not overwritten with stale data.
        do {
            mutableState = this.viewModel.faceDetectInfoState;
            faceDetectInfoState = mutableState.getValue();
        } while (!mutableState.compareAndSet(faceDetectInfoState, new FaceDetectInfoState(state.detectTarget, state.checkFace, state.modeCode, state.checkExpression, state.checkPose, state.faceRect, state.bounds, state.isDetecting, state.isMirrored, state.checkResult, state.landmarks.value, state.pitch, state.roll, state.yaw)));
        return false;
    }


    @Override
    public final void onDetectionResult(DetectionResult detectionResult) {
        MutableState<AimeCameraViewState> mutableState;
        AimeCameraViewState aimeCameraViewState;
        int i;
        CameraCaptureState captureState = ((AimeCameraViewState) this.viewModel.viewState.getValue()).captureState;
        // Results that arrive in DONE or FRONT_COUNTDOWN are dropped entirely, including the
        // re-capture call below.
        if (captureState != CameraCaptureState.DONE && captureState != CameraCaptureState.FRONT_COUNTDOWN) {
            if (this.isFrontCapture) {
                do {
                    mutableState = this.viewModel.viewState;
                    aimeCameraViewState = mutableState.getValue();

                } while (!mutableState.compareAndSet(aimeCameraViewState, AimeCameraViewState.copy(aimeCameraViewState, null, detectionResult.bitmapPath, 1)));
                // Maps the passed direction to its report code; for example RIGHT_DETECTION gives
                // 2, and any other enum constant throws.
                switch (detectionResult.detectionStrategy) {
                    case FRONT_DETECTION:
                        i = 1;
                        break;
                    case RIGHT_DETECTION:
                        i = 2;
                        break;
                    case LEFT_DETECTION:
                        i = 3;
                        break;
                    default:
                        throw new NoWhenBranchException();
                }
                AimeFaceVerifyReporter aimeFaceVerifyReporter = AimeFaceVerifyReporter.instance;
                Integer valueOf = i;
                AimeCameraViewModel aimeCameraViewModel = this.viewModel;
                boolean z = aimeCameraViewModel.firstFlag;
                boolean z2 = aimeCameraViewModel.secondFlag;
                String mainHash = aimeCameraViewModel.mainHash;
                aimeFaceVerifyReporter.getClass();
                AimeFaceVerifyReporter.reportFaceVerifySuccess(valueOf, mainHash, z, z2);
            }
            // Runs for front and non-front captures alike, starting the next detection round.
            this.viewModel.captureWithDirection(this.dispatcher);
        }
    }

    @Override
    public final void onDetectionFailed(FrameSource2 frameSource, AnimationState6 state) {
        if (frameSource == FrameSource2.FACE_NOT_MATCH && ((AimeCameraViewState) this.viewModel.viewState.getValue()).captureState == CameraCaptureState.FRONT_CAPTURE) {
            AimeCameraViewModel aimeCameraViewModel = this.viewModel;
            CameraCaptureDispatcher cameraCaptureDispatcher = this.dispatcher;
            // The state is reset before re-capturing so that the new round starts from INIT.
            aimeCameraViewModel.viewState.setValue(new AimeCameraViewState(CameraCaptureState.INIT, null));
            aimeCameraViewModel.captureWithDirection(cameraCaptureDispatcher);
        }
    }
}

/*
 * Arity-one lambda that writes a finished detection's values into the mutable per-frame state
 * object it is given, then returns Unit. The values captured at construction are copied onto that
 * state. They are exactly the fields CaptureCallback2.updateDetectionState later reads to build
 * FaceDetectInfoState.
 */
package app.ui;

import android.graphics.Rect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CaptureStateUpdater extends LambdaBase implements Function1 {

    public final DetectionRequestInfo request;

    public final boolean isMirrored;

    public final boolean isDetecting;

    public final int modeCode;

    public final boolean checkFace;

    public final boolean checkPose;

    public final boolean checkExpression;

    public final FaceLandmarks landmarks;

    public final Rect faceRect;

    public final DetectionSnapshot snapshot;

    public final HeadPoseData poseData;

    /**
     * Here checkExpression comes before checkFace and checkPose, unlike the field order, so
     * callers must pass the three booleans in this parameter order.
     */
    public CaptureStateUpdater(DetectionRequestInfo request, boolean isMirrored, boolean isDetecting, int modeCode, boolean checkExpression, boolean checkFace, boolean checkPose, FaceLandmarks landmarks, Rect faceRect, DetectionSnapshot snapshot, HeadPoseData poseData) {
        super(1);
        this.request = request;
        this.isMirrored = isMirrored;
        this.isDetecting = isDetecting;
        this.modeCode = modeCode;
        this.checkExpression = checkExpression;
        this.checkFace = checkFace;
        this.checkPose = checkPose;
        this.landmarks = landmarks;
        this.faceRect = faceRect;
        this.snapshot = snapshot;
        this.poseData = poseData;
    }

    @Override
    public final Object invoke(Object obj) {
        AnimationState6 aimeCameraViewState = (AnimationState6) obj;
        aimeCameraViewState.detectTarget = this.request.detectionStrategy;
        aimeCameraViewState.isMirrored = this.isMirrored;
        // The six check results are copied field by field into the state's existing CheckResult,
        // so the state keeps its own object rather than sharing the snapshot's.
        CheckResult dataSnapshot = aimeCameraViewState.checkResult;
        CheckResult dataSnapshot2 = this.snapshot.checkResult;
        dataSnapshot.yawResult = dataSnapshot2.yawResult;
        dataSnapshot.pitchResult = dataSnapshot2.pitchResult;
        dataSnapshot.rollResult = dataSnapshot2.rollResult;
        dataSnapshot.sizeResult = dataSnapshot2.sizeResult;
        dataSnapshot.positionResult = dataSnapshot2.positionResult;
        dataSnapshot.brightnessResult = dataSnapshot2.brightnessResult;
        aimeCameraViewState.isDetecting = this.isDetecting;
        aimeCameraViewState.modeCode = this.modeCode;
        aimeCameraViewState.checkExpression = this.checkExpression;
        aimeCameraViewState.checkFace = this.checkFace;
        aimeCameraViewState.checkPose = this.checkPose;
        // landmarks and faceRect are assigned by reference, so later changes to those objects show
        // through the state.
        aimeCameraViewState.landmarks = this.landmarks;
        aimeCameraViewState.faceRect = this.faceRect;
        // bounds is filled in place with set, which keeps the state's own bounds object.
        aimeCameraViewState.bounds.set(this.snapshot.bounds);
        aimeCameraViewState.pitch = this.poseData.pitch;
        aimeCameraViewState.yaw = this.poseData.yaw;
        aimeCameraViewState.roll = this.poseData.roll;
        return Unit.INSTANCE;
    }
}

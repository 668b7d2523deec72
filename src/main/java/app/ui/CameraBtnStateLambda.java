/*
 * Chooses the camera button's CameraButtonState from a feature status, an input-active flag, a
 * camera-blocked flag and a TimedState2 preview, and sets it on the shared ValueHolder7. The
 * invoke method copies the inputs into a new instance and runs invokeSuspend directly. The checks
 * run in priority order. First, a blocked camera with the archive flag on hides the button. Next
 * the status decides. For UNKNOWN or SHOW, the input flag, an effect preview and the config's
 * visibility are checked in that order. Every result is a shared singleton except the preview
 * state, which is built from the effect's id and timestamp.
 */
package app.ui;

import kotlin.Unit;

public final class CameraBtnStateLambda extends SuspendLambdaBase implements FiveArgCallback {
    public boolean cameraBlocked;
    public FeatureStatus featureStatus;
    public boolean inputActive;
    public TimedState2 previewState;
    public final ValueHolder7<CameraButtonState> cameraState;
    public final CameraAlbumButtonAbility this$0;

    public CameraBtnStateLambda(CameraAlbumButtonAbility cameraAlbumButtonAbility, CoroutineContinuation continuation, ValueHolder7 valueHolder7) {
        super(5, continuation);
        this.cameraState = valueHolder7;
        this.this$0 = cameraAlbumButtonAbility;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        FeatureStatus featureStatus = (FeatureStatus) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        boolean booleanValue2 = ((Boolean) obj3).booleanValue();
        TimedState2 timedState2 = (TimedState2) obj4;
        CoroutineContinuation continuation = (CoroutineContinuation) obj5;
        // Each emission gets its own instance, so the per-call fields below are not shared. The
        // owner and cameraState are passed through unchanged.
        CameraBtnStateLambda cameraBtnStateLambda = new CameraBtnStateLambda(this.this$0, continuation, this.cameraState);
        cameraBtnStateLambda.featureStatus = featureStatus;
        cameraBtnStateLambda.inputActive = booleanValue;
        cameraBtnStateLambda.cameraBlocked = booleanValue2;
        cameraBtnStateLambda.previewState = timedState2;
        return cameraBtnStateLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DefaultCameraAndAlbumButtonAbility@4f12.getCameraBtnState$1$3");
        IntrinsicsHelper.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        FeatureStatus featureStatus = this.featureStatus;
        boolean z = this.inputActive;
        boolean z2 = this.cameraBlocked;
        TimedState2 timedState2 = this.previewState;
        // This check comes before the status, so with the archive flag on, a blocked camera hides
        // the button even when the status is SHOW.
        if (z2 && FeatureFlags89.isArchiveEnabled()) {
            this.cameraState.setValue(HiddenState2.INSTANCE);
            Unit unit = Unit.INSTANCE;
            // This early return must close the trace section itself, because it skips the end call
            // at the bottom.
            TraceLogger.end("DefaultCameraAndAlbumButtonAbility@4f12.getCameraBtnState$1$3");
            return unit;
        }
        // Example: SHOW, input inactive, camera not blocked, a preview that is not HasEffectState
        // and a visible config lead to ShowState.
        int ordinal = featureStatus.ordinal();
        // Ordinals 0 and 1 are UNKNOWN and SHOW, the two statuses that FeatureStatus.isEnable
        // treats as enabled.
        if (ordinal == 0 || ordinal == 1) {
            // Active input outranks a preview, so the button is locked even if an effect is
            // loaded.
            if (z) {
                this.cameraState.setValue(LockedState.INSTANCE);
            } else if (timedState2 instanceof HasEffectState) {
                this.cameraState.setValue(new PreviewStateImpl(((HasEffectState) timedState2).effectId, ((HasEffectState) timedState2).timestamp));
            } else {
                ValueHolder7<CameraButtonState> valueHolder7 = this.cameraState;
                CameraAlbumButtonAbility cameraAlbumButtonAbility = this.this$0;
                CameraButtonState visibleState;
                // In this branch the status is UNKNOWN or SHOW, so a visible config gives
                // ShowState. A config that is not visible gives IdleState12.
                if (cameraAlbumButtonAbility.cameraButtonConfig.isVisible()) {
                    switch (featureStatus.ordinal()) {
                        case 0:
                        case 1:
                            visibleState = ShowState.INSTANCE;
                            break;
                        case 2:
                        case 3:
                            visibleState = IdleState12.INSTANCE;
                            break;
                        default:
                            throw new NoWhenBranchException();
                    }
                } else {
                    visibleState = IdleState12.INSTANCE;
                }
                valueHolder7.setValue(visibleState);
            }
        } else if (ordinal == 2) {
            this.cameraState.setValue(DisabledState2.INSTANCE);
        } else if (ordinal == 3) {
            this.cameraState.setValue(HiddenState2.INSTANCE);
        }
        Unit unit3 = Unit.INSTANCE;
        TraceLogger.end("DefaultCameraAndAlbumButtonAbility@4f12.getCameraBtnState$1$3");
        return unit3;
    }
}

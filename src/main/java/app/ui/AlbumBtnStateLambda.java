/*
 * Recomputes the album button's ScalingInputBtnUiState each time a new feature status,
 * input-active flag and camera-blocked flag arrive, and writes the result into the shared
 * ValueHolder7. The invoke method copies the three inputs into a fresh instance and runs
 * invokeSuspend right away. A HIDE status clears three flags. Any other status rebuilds them and
 * checks whether the owner's chat input has a draft. Each write goes through a compareAndSet retry
 * loop, so it is applied to the value current at write time.
 */
package app.ui;

import kotlin.Unit;

public final class AlbumBtnStateLambda extends SuspendLambdaBase implements FourArgCallback {
    /**
     * These are per-call inputs that invoke sets on a new instance. Only uiState and this$0 are
     * shared between calls.
     */
    public boolean cameraBlocked;
    public FeatureStatus featureStatus;
    public boolean inputActive;
    public final ValueHolder7<ScalingInputBtnUiState> uiState;
    public final CameraAlbumButtonAbility this$0;

    public AlbumBtnStateLambda(CameraAlbumButtonAbility cameraAlbumButtonAbility, CoroutineContinuation continuation, ValueHolder7 valueHolder7) {
        super(4, continuation);
        this.uiState = valueHolder7;
        this.this$0 = cameraAlbumButtonAbility;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        FeatureStatus featureStatus = (FeatureStatus) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        boolean booleanValue2 = ((Boolean) obj3).booleanValue();
        CoroutineContinuation continuation = (CoroutineContinuation) obj4;
        // A new instance per emission keeps one call's inputs from overwriting another's while it
        // runs.
        AlbumBtnStateLambda albumBtnStateLambda = new AlbumBtnStateLambda(this.this$0, continuation, this.uiState);
        albumBtnStateLambda.featureStatus = featureStatus;
        albumBtnStateLambda.inputActive = booleanValue;
        albumBtnStateLambda.cameraBlocked = booleanValue2;
        return albumBtnStateLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DefaultCameraAndAlbumButtonAbility@4f12.getAlbumBtnState$1$1");
        IntrinsicsHelper.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        FeatureStatus featureStatus = this.featureStatus;
        boolean z = this.inputActive;
        boolean z2 = this.cameraBlocked;
        int ordinal = featureStatus.ordinal();
        // Ordinal 3 is FEATURE_STATUS_HIDE. Every other status takes the rebuild branch.
        if (ordinal != 3) {
            ValueHolder7<ScalingInputBtnUiState> valueHolder7 = this.uiState;
            CameraAlbumButtonAbility cameraAlbumButtonAbility = this.this$0;
            while (true) {
                ScalingInputBtnUiState scalingInputBtnUiState = valueHolder7.getValue();
                ChatInputController chatInputController = cameraAlbumButtonAbility.chatInput;
                DraftState draftState;
                boolean z3;
                // With a draft, the first flag is the camera-blocked input inverted. Without one
                // it copies inputActive. For example, a draft with cameraBlocked false gives true
                // whatever inputActive is.
                if (chatInputController != null && (draftState = chatInputController.getDraftState()) != null && draftState.hasDraft()) {
                    z3 = !z2;
                } else {
                    z3 = z;
                }
                ChatInputController chatInputController2 = cameraAlbumButtonAbility.chatInput;
                DraftState draftState2;
                boolean z4;
                // With a draft, the fourth flag takes inputActive. Otherwise it keeps the state's
                // current visible value.
                if (chatInputController2 != null && (draftState2 = chatInputController2.getDraftState()) != null && draftState2.hasDraft()) {
                    z4 = z;
                } else {
                    z4 = scalingInputBtnUiState.visible;
                }
                // Only DISABLED turns this flag off. UNKNOWN, SHOW and any non-HIDE status leave
                // it on.
                boolean z5 = featureStatus != FeatureStatus.FEATURE_STATUS_DISABLED;
                // If another writer changed the value after getValue, compareAndSet fails. The
                // loop then rereads, recomputes from the fresh value and tries again.
                if (valueHolder7.compareAndSet(scalingInputBtnUiState, ScalingInputBtnUiState.copy(scalingInputBtnUiState, null, z3, z5, z4, 35))) {
                    break;
                }
            }
        } else {
            ValueHolder7<ScalingInputBtnUiState> valueHolder72 = this.uiState;
            while (true) {
                ScalingInputBtnUiState value2 = valueHolder72.getValue();
                // HIDE passes false for all three flags, whatever the input flags and draft are.
                if (valueHolder72.compareAndSet(value2, ScalingInputBtnUiState.copy(value2, null, false, false, false, 47))) {
                    break;
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        // Closes the trace section opened at the start of invokeSuspend, on both branches.
        TraceLogger.end("DefaultCameraAndAlbumButtonAbility@4f12.getAlbumBtnState$1$1");
        return unit;
    }
}

/*
 * Coroutine body that logs a SHOW shoot action once the social avatar camera page reports
 * MUGSHOT_TAKEN. create copies the captured page status and scene into a fresh instance, and
 * invoke runs it at once. invokeSuspend never suspends and is bracketed by a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarCameraSceneV2;
import com.ss.android.ugc.aweme.socialavatar.viewmodel.v2.SocialAvatarCreationViewModelV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarCameraSceneV2$CameraPage$3$2$1", f = "SocialAvatarCameraSceneV2.kt", l = {}, m = "invokeSuspend")
public final class MugshotTakenCoroutine extends SuspendLambda implements Function2 {
    public final CameraPageStatus state;
    public final SocialAvatarCameraSceneV2 scene;

    public MugshotTakenCoroutine(CameraPageStatus cameraPageStatus, SocialAvatarCameraSceneV2 socialAvatarCameraSceneV2, Continuation<? super MugshotTakenCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.state = cameraPageStatus;
        this.scene = socialAvatarCameraSceneV2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MugshotTakenCoroutine(this.state, this.scene, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MugshotTakenCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("SocialAvatarCameraSceneV2@19c6.CameraPage$3$2$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows a failed resume result before the status is checked.
        ResultUtils.throwOnFailure(obj);
        // The status is compared by reference against the MUGSHOT_TAKEN constant; any other status
        // logs nothing.
        if (this.state == CaptureStatus.MUGSHOT_TAKEN) {
            SocialAvatarCreationViewModelV2 socialAvatarCreationViewModelV2 = this.scene.viewModel;
            // The event is logged against the view model's current creation state.
            CreationState creationState = socialAvatarCreationViewModelV2.creationState;
            ShootActionType shootActionType = ShootActionType.SHOW;
            // The processing flag is logged as an int: 1 when the view model is processing and 0
            // otherwise.
            boolean z = socialAvatarCreationViewModelV2.isProcessing;
            SocialAvatarLogger.logShootAction(creationState, shootActionType, z ? 1 : 0);
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SocialAvatarCameraSceneV2@19c6.CameraPage$3$2$1");
        return unit;
    }
}

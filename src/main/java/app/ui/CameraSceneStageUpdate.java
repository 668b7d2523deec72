/*
 * Coroutine body that logs a notification event for the avatar camera scene. It is built with the
 * scene, an upload status and a holder of the notification permission state. invoke makes a fresh
 * copy bound to the given continuation and runs invokeSuspend, which turns the upload status into
 * a queue status and sends it to the logger together with whether permission is allowed.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.view.BaseSocialAvatarCameraScene;
import com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarCameraSceneV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.socialavatar.view.BaseSocialAvatarCameraScene$onCreateView$1$1$8$1", f = "BaseSocialAvatarCameraScene.kt", l = {}, m = "invokeSuspend")
public final class CameraSceneStageUpdate extends SuspendLambda implements Function2 {
    public final UploadStatus2 $it;
    public final ValueHolder2<NotificationPermissionState> $notificationPermissionState;
    public final BaseSocialAvatarCameraScene this$0;

    public CameraSceneStageUpdate(BaseSocialAvatarCameraScene baseSocialAvatarCameraScene, UploadStatus2 uploadStatus2, ValueHolder2<? extends NotificationPermissionState> valueHolder2, Continuation<? super CameraSceneStageUpdate> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = baseSocialAvatarCameraScene;
        this.$it = uploadStatus2;
        this.$notificationPermissionState = (ValueHolder2<NotificationPermissionState>) valueHolder2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets its own instance through create, so resumption state is never shared
        // between runs while the captured scene, status and holder are reused.
        return ((CameraSceneStageUpdate) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CameraSceneStageUpdate(this.this$0, this.$it, this.$notificationPermissionState, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseSocialAvatarCameraScene@f160.onCreateView$1$1$8$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Both casts assume the scene is a SocialAvatarCameraSceneV2; any other subclass throws
        // ClassCastException here, before anything is logged.
        BaseSocialAvatarCameraScene baseSocialAvatarCameraScene = (BaseSocialAvatarCameraScene) this.this$0;
        SocialAvatarEntryData socialAvatarEntryData = ((SocialAvatarCameraSceneV2) baseSocialAvatarCameraScene).mViewModel.creationState;
        NotificationAction notificationAction = NotificationAction.SHOW;
        UploadStatus2 uploadStatus2 = this.$it;
        AvatarQueueStatus avatarQueueStatus;
        // Only GENERATING, WAIT_QUEUE and UPLOADING have queue equivalents, with WAIT_QUEUE
        // becoming QUEUE rather than a same-named value; every other status logs a null queue
        // status.
        switch (uploadStatus2) {
            case GENERATING:
                avatarQueueStatus = AvatarQueueStatus.GENERATING;
                break;
            case WAIT_QUEUE:
                avatarQueueStatus = AvatarQueueStatus.QUEUE;
                break;
            case UPLOADING:
                avatarQueueStatus = AvatarQueueStatus.UPLOADING;
                break;
            default:
                avatarQueueStatus = null;
                break;
        }
        // The permission flag is true only when the holder's current value is exactly ALLOWED,
        // read when the body runs rather than when the lambda was built.
        SocialAvatarLogger.logNotification(socialAvatarEntryData, notificationAction, avatarQueueStatus, this.$notificationPermissionState.getValue() == NotificationPermissionState.ALLOWED);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BaseSocialAvatarCameraScene@f160.onCreateView$1$1$8$1");
        return unit;
    }
}

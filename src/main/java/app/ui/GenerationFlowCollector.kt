/*
 * Handles each emitted camera view state by either starting a face capture or moving the creation
 * flow forward. Every emission first stores the stage's exit step in the repository. If the stage
 * config names a detect target, the dispatcher captures with a FaceDetectionListener whose
 * callbacks feed the view model. Otherwise it may vibrate, then either queues generation or
 * advances the stage.
 */
package app.ui

import com.ss.android.ugc.aweme.socialavatar.viewmodel.BaseSocialAvatarCreationVM
import com.ss.android.ugc.aweme.socialavatar.viewmodel.v2.SocialAvatarCreationViewModelV2

public final class GenerationFlowCollector<T>(public val vm: BaseSocialAvatarCreationVM, public val cameraDispatcher: CameraCaptureDispatcher, public val shouldResume: Boolean, public val progressListener: ToastHelper2?) : FlowCollector2<SocialAvatarCameraViewState> {
    override suspend fun emit(value: SocialAvatarCameraViewState) {
        vm.getRepository().exitStep = value.detectionStage.exitStep()
        val detectionConfig = value.detectionStage.detectConfig()
        val detectTarget = detectionConfig.detectTarget
        if (detectTarget != null) {
            // skipDmToneCheck is true unless the setting reads exactly 1, and since the default is
            // 0, a missing value skips the check.
            val detectRequest = DetectionRequestInfo(detectionStrategy = detectTarget, shouldResumePreview = shouldResume, cropRect = vm.cropRect, skipDmToneCheck = !(SettingsProvider.getPrimaryProvider().getIntValue(31744, 0, "aimoji_creation_flow_strategy", true) == 1), contextTag = "social_avatar")
            cameraDispatcher.capture(request = detectRequest, checker = FaceDetectionListener(onStateChanged = {
                vm.refreshUiState()
            }, onDetection = {
                vm.onDetectResult(instance = it)
            }, onFrameChanged = {
                vm.onFaceDetectInfo(it)
            }))
        } else {
            if (detectionConfig.vibrate) {
                val listener = progressListener
                if (listener != null) {
                    listener.playPattern(2)
                }
            }
            // A null next stage means this was the last stage, so the session is marked done.
            if (value.detectionStage.nextStage() == null) {
                StringUtils5.setStatus(vm.getSessionId(), true)
                // Atomically move the UI state into the waiting queue
                val uiState = vm.uiState
                // Retrying until compareAndSet succeeds keeps a concurrent uiState update from
                // being overwritten by a stale copy.
                while (true) {
                    val current = uiState.value
                    if (uiState.compareAndSet(current, current.copy(progress = GenerationProgress.WAIT_QUEUE))) break
                }
            } else if (!detectionConfig.stageDone) {
                (vm as SocialAvatarCreationViewModelV2).advanceStage(value.detectionStage, null, false)
            }
        }
    }
}

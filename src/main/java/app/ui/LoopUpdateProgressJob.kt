/*
 * Polls the current social avatar flow for generation progress and turns each poll into callbacks:
 * onProgress for the waiting, generating and success states, and a paired onFailure and
 * onFlowError for errors. Each pass reads the registered SOCIAL_AVATAR flow under the
 * SocialAvatarManager lock and asks ISocialAvatarService to release resources when none is
 * registered. It then reads progress from SocialAvatarFlowProvider. The loop sleeps between polls
 * and stops after success, after an error, or when no progress is available.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarService
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay

/** socialAvatar progress track */
class LoopUpdateProgressJob internal constructor(
    private val taskId: String,
    private val onFailure: (PinnedFlagState) -> Unit,
    private val onFlowError: (CreationFailureReason) -> Unit,
    private val onProgress: (UploadStatus2, GenerationResult) -> Unit
) {

    suspend fun run() {
        var running = true
        while (running) {
            try {
                // The registered flow only decides whether to release resources; polling still
                // goes on afterwards, so currentFlow below decides whether there is progress.
                val registeredFlow = synchronized(SocialAvatarManager) {
                    SocialAvatarManager.flows[SocialAvatarFlowType.SOCIAL_AVATAR]
                }
                if (registeredFlow == null) {
                    ServiceManager.get().getService(ISocialAvatarService::class.java)
                        .releaseResources()
                }
                val progress = SocialAvatarFlowProvider.currentFlow()?.getProgress()
                // A missing flow or missing progress ends the job at once with an internal error
                // and the progress failure reason.
                if (progress == null) {
                    running = false
                    onFailure(PinnedFlagState.FAILURE_IMAGE_INTERNAL_ERROR)
                    onFlowError(CreationFailureReason.FAILURE_SOCIAL_AVATAR_PROGRESS)
                    return
                }
                if (progress.status == ProgressStatus.ERROR) {
                    running = false
                    // Face and TNS check stages map to matching failures, and TRAIN_EXCEPTION
                    // reports internal error for both callbacks. Any other stage reports internal
                    // error with the progress failure reason.
                    when (progress.errorStage) {
                        ErrorStage.IMAGE_TNS_CHECK -> {
                            onFailure(PinnedFlagState.FAILURE_IMAGE_TNS_CHECK)
                            onFlowError(CreationFailureReason.FAILURE_IMAGE_TNS_CHECK)
                        }

                        ErrorStage.IMAGE_FACE_DETECTION_CHECK -> {
                            onFailure(PinnedFlagState.FAILURE_IMAGE_FACE_DETECTION_CHECK)
                            onFlowError(CreationFailureReason.FAILURE_IMAGE_FACE_DETECTION_CHECK)
                        }

                        ErrorStage.TRAIN_EXCEPTION -> {
                            onFailure(PinnedFlagState.FAILURE_IMAGE_INTERNAL_ERROR)
                            onFlowError(CreationFailureReason.FAILURE_IMAGE_INTERNAL_ERROR)
                        }

                        else -> {
                            onFailure(PinnedFlagState.FAILURE_IMAGE_INTERNAL_ERROR)
                            onFlowError(CreationFailureReason.FAILURE_SOCIAL_AVATAR_PROGRESS)
                        }
                    }
                    // With running false, continue leaves the loop without any delay, so the job
                    // ends right after the error callbacks.
                    continue
                }
                // SUCCESS clears running, so the success callback fires once, and the delay below
                // still runs before the loop exits.
                running = progress.status != ProgressStatus.SUCCESS
                when (progress.status) {
                    ProgressStatus.WAITING -> onProgress(UploadStatus2.WAIT_QUEUE, progress)
                    ProgressStatus.GENERATING -> onProgress(UploadStatus2.GENERATING, progress)
                    ProgressStatus.SUCCESS -> onProgress(UploadStatus2.SUCCESS, progress)
                    // ERROR was handled above and never reaches this branch.
                    ProgressStatus.ERROR -> Unit
                }
                // The delay comes from progress when set; for example, a null pollDelay waits
                // 10_000 ms before the next poll.
                delay(progress.pollDelay ?: 10_000L)
            } catch (e: TimeoutCancellationException) {
                // The job ends after reporting the failure.
                running = false
                // A timeout thrown by any call in the loop body is reported as a network failure.
                onFailure(PinnedFlagState.FAILURE_INTERNET)
                onFlowError(CreationFailureReason.FAILURE_INTERNET)
            }
        }
    }

}

/*
 * Runs the upload-path avatar request. The uploaded images go through tnsCheck, and the UI moves
 * to the waiting queue with zero wait time. createAvatar then starts with the check result and
 * face ratio, and the session is marked done. Any failure is reported through onStateChanged and
 * onPhotoSaved as a matching pair.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.creation.config.DMUploadImageResult
import com.ss.android.ugc.aweme.socialavatar.viewmodel.v2.SocialAvatarCreationViewModelV2

suspend fun SocialAvatarCreationViewModelV2.requestCreateSocialAvatarContinuation(files: List<DMUploadImageResult>, faceRatio: Float) {
        TraceSection.begin("SocialAvatarCreationViewModelV2@c606.requestCreateSocialAvatar$5")
        try {
            val uploadResult = api.tnsCheck(images = files, source = StartMethod.METHOD_UPLOAD, statusMessage = getSessionId())
            // Atomically move the UI state into the waiting queue
            while (true) {
                val current = uiState.value
                if (uiState.compareAndSet(current, current.copy(progress = GenerationProgress.WAIT_QUEUE, waitTimeMs = 0L))) break
            }
            api.createAvatar(creationState, viewModelScope, uploadResult, faceRatio.toDouble(), "", getSessionId(), false, 6, onProgressChanged, onPhotoSaved, onCancel)
            StringUtils5.setStatus(getSessionId(), true)
        } catch (e: AvatarException2) {
            onStateChanged(e.failureState)
            onPhotoSaved(e.creationProcess)
        } catch (e: ApiException3) {
            onStateChanged(FailureState.FAILURE_INTERNET)
            onPhotoSaved(CreationProcess.FAILURE_INTERNET)
        } catch (e: Exception) {
            onStateChanged(FailureState.FAILURE_IMAGE_INTERNAL_ERROR)
            onPhotoSaved(CreationProcess.FAILURE_IMAGE_INTERNAL_ERROR)
        }
        TraceSection.end("SocialAvatarCreationViewModelV2@c606.requestCreateSocialAvatar$5")
    }

/*
 * Runs the upload step for SocialAvatarCreationViewModelV2. It starts the queue-status fetch as a
 * child coroutine, runs the client algorithm check on the image and optional crop, and then
 * uploads the resulting crops with the given size and quality settings. Every caught exception
 * ends in onPhotoSaved with FAILURE_IMAGE_UPLOADING, and a CropException first logs a no-face
 * error event.
 */
package app.ui

import android.graphics.RectF
import com.ss.android.ugc.aweme.socialavatar.viewmodel.v2.SocialAvatarCreationViewModelV2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.performUploadProcess(
    viewModel: SocialAvatarCreationViewModelV2,
    filePath: String,
    imageMimeType: String,
    cropRect: RectF?,
    ratio: Float,
    longEdge: Int,
    shortEdge: Int,
    quality: Int,
) {
    TraceSection.begin("SocialAvatarCreationViewModelV2@c606.performUploadProcessInBackground\$3")
    try {
        // launch returns at once, so the queue lookup runs alongside the algorithm check instead
        // of delaying it.
        launch { viewModel.performQueueStatus() }
        val algoCropList = SocialAvatarApi.runAlgoCheck(
            filePath,
            imageMimeType,
            cropRect,
            viewModel.getMessageText(),
            false
        )
        // Passes this CoroutineScope on to uploadImages together with the crop list and output
        // settings.
        viewModel.uploadImages(algoCropList, ratio, longEdge, shortEdge, quality, this)
    } catch (imageEx: ImageXUploadException) {
        viewModel.onPhotoSaved(CreationFailureReason.FAILURE_IMAGE_UPLOADING)
    } catch (cropEx: CropException) {
        // Logs the no-face reason before reporting the same failure as the other branches.
        EventLogger.trackEventAll("social_avatar_error",
            EventParamsBuilder().apply {
                putSanitized("fail_reason", "client_algo_check_no_face")
            }.params)
        viewModel.onPhotoSaved(CreationFailureReason.FAILURE_IMAGE_UPLOADING)
    } catch (e: Exception) {
        viewModel.onPhotoSaved(CreationFailureReason.FAILURE_IMAGE_UPLOADING)
    }
    // Reached after success and after every caught exception alike.
    TraceSection.end("SocialAvatarCreationViewModelV2@c606.performUploadProcessInBackground\$3")
}

/*
 * Reads upload parameters for an image path and a video path through the presenter, then has the
 * presenter apply both together with the video id.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.UploadImageParam
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal suspend fun CoroutineScope.ProcessNewArgumentsCoroutine(
    uploadImagePresenter: UploadPanelPresenter,
    imagePath: String,
    videoPath: String,
    uploadVideoId: Int
) {
    coroutineScope {
        val uploadImageParam: UploadImageParam = uploadImagePresenter.readImageParam(imagePath)
        // The video path goes through the same reader as the image path.
        val uploadVideoParam: UploadImageParam = uploadImagePresenter.readImageParam(videoPath)

        uploadImagePresenter.applyImageUpdates(uploadImageParam, uploadVideoParam, uploadVideoId)
    }
}

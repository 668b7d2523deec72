/*
 * Handles one specific activity result and copies the returned edit state into the view model's
 * current edit model. The page data cache is merged, the mob parameter and origin are overwritten,
 * and the returned media is turned into a SingleImageData that is pushed to singleImageLiveData.
 */
package app.ui

import android.content.Intent
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class ActivityResultHandler(
    private val viewModel:  PhotoModeEditViewModel
) : ActivityResultListener {
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): Boolean {
        // -1 is Activity.RESULT_OK. Any other request code or result code returns false, leaving
        // the result for other listeners.
        if (requestCode != 12359 || resultCode != -1) {
            return false
        }
        val imageMedia = data?.getParcelableExtra<MediaModel?>("ai_live_select_media")
        val editModel = data?.getSerializableExtra("video_publish_edit_model")

        // A non-null extra of another type is still treated as handled, but nothing is applied.
        if (editModel !is VideoPublishEditModel?) {
            return true
        }
        if (imageMedia == null || editModel == null) {
            return true
        }
        val aiLivePhotoModel = viewModel.editModel.aiLivePhotoModel
        aiLivePhotoModel.pageDataCache.apply {
            putAll(editModel.aiLivePhotoModel.pageDataCache)
        }
        viewModel.editModel.aiLivePhotoModel.mobParam = editModel.aiLivePhotoModel.mobParam
        viewModel.editModel.origin = editModel.origin
        val singleImageData = viewModel.buildSingleImageData(
            imageMedia
        )
        viewModel.singleImageLiveData.value = singleImageData
        return true
    }
}

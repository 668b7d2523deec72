/*
 * When media is selected, hands the file paths of the selection to the scene's onClickNext action
 * for validation and upload under "upload_page". The scene finishes its selection only if that
 * check reports valid. Nothing happens when the scene has no action or no activity.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel

class MvChooseNextAction(private val scene: MvChoosePhotoScene) : TikTokMediaListCallback {
    override fun onMediaSelected(selectedList: List<TikTokMediaModel>) {
        val action = scene.onClickNext ?: return
        val activity = scene.mActivity ?: return
        action.checkValidAndUpload(activity, selectedList.map { it.filePath }, "upload_page") { isValid ->
            if (isValid) {
                scene.onSelectFinishedInner(selectedList)
            }
        }
    }
}

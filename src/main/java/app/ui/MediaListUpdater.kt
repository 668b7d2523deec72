package app.ui

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel

internal class MediaListUpdater(private val scene: MvChoosePhotoScene) : MediaListCallback {

    override fun onMediaListReady(mediaList: List<TikTokMediaModel>) {
        // push the new media list into the view model state
        scene.chooseMediaViewModel?.setStateSafely { copy(names = mediaList.asStringArray()) }
    }
}

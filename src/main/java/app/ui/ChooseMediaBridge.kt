package app.ui

import android.util.Size
import android.view.View
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadServiceForEditPage
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import kotlin.jvm.internal.AFwS228S0000000_7

class ChooseMediaBridge(val photoScene: MvChoosePhotoScene) : ChoosePhotoCallback {

    override fun chooseVideo(z: Boolean, mediaModel: TikTokMediaModel?, eventType: MediaSource?): Int {
        photoScene.firstSelect()
        var mediaSelectedItem: MediaSelectedItem? = null
        var str: String
        mediaModel?.let {
            str = it.id
            photoScene.tabNameMap[str] = "videos"
            photoScene.updateMaxSelectItemRank(z, mediaModel, eventType)
            mediaSelectedItem = PreEmbTaskManager.createSelectedItem(mediaModel, mediaModel.duration)
        }
        photoScene.chooseMediaViewModel?.resetState()
        PreEmbTaskManager.selectMedia(mediaSelectedItem, z, photoScene.shortVideoContext, photoScene.chooseScene == 0, false)
        photoScene.videoImageMixedController?.let { controller ->
            if (photoScene.enableAllTab() && mediaModel != null) {
                photoScene.chooseAllFragment?.onMediaChosen(mediaModel, z)
                return controller.chooseItem(mediaModel, z, true, eventType)
            }
            if (ChooseSceneHelper.isSingleChooseScene(photoScene.chooseScene, false) && mediaModel != null) {
                return controller.chooseItem(mediaModel, z, true, eventType)
            }
        }
        photoScene.selectVideoList?.takeIf { it.isNotEmpty() }?.let { return it.size }
        return 1
    }

    override fun onCleared() {}

    override fun isMediaAvailable(mediaModel: MediaModel?, source: MediaSource?): Boolean {
        val sceneContext = photoScene.getSceneContext() ?: return false
        if (ChooseCallbackChecker.isChooseCallback(source)) {
            if (MediaCheckUtil.isAvailable(UriUtils.getFilePath(mediaModel), AFwS228S0000000_7.`get$arr$`(144))) {
                if (AlbumPrivacyGate.isAlbumPrivacyEnabled() && !ChildModeSavedMediaSetting.isChildModeSavedMediaDisabled()) {
                    photoScene.finishScene(false)
                }
                return false
            }
        } else {
            if (MediaCheckUtil.isUploadable(sceneContext, UriUtils.getFilePath(mediaModel), "video_upload", false, 24)) {
                if (AlbumPrivacyGate.isAlbumPrivacyEnabled() && !ChildModeSavedMediaSetting.isChildModeSavedMediaDisabled()) {
                    photoScene.finishScene(false)
                }
                return false
            }
        }
        photoScene.cutSameController?.let {
            photoScene.getApplicationContext()
            return it.checkMedia(photoScene.videoImageMixedController, mediaModel)
        }
        return true
    }

    override fun showToast(str: String?) {
        photoScene.toastMob(str)
    }

    override fun previewMedia(tikTokMediaModel: TikTokMediaModel?, view: View?) {
        tikTokMediaModel ?: return
        view ?: return
        if (photoScene.isEnterPreviewing) {
            if (photoScene.isUgcTemplateMode()) return
        }
        photoScene.isEnterPreviewing = true
        if (photoScene.isEditorProReplace()) {
            val clipDuration = photoScene.mArguments?.getLong("Key_replace_item_duration", -1L) ?: -1L
            photoScene.chooseMediaViewModel?.let {
                ChooseMediaViewModel.applyClipDuration(it, clipDuration, null, null, 6)
            }
        }
        photoScene.chooseMediaViewModel?.let {
            it.mediaTabType = ChooseMediaMode.VIDEOS
            it.postMediaList(it.mediaList)
        }
        photoScene.previewIndex = photoScene.findTargetPreviewIndex(tikTokMediaModel)
        photoScene.isMixedPreview = false
        photoScene.enterPreviewScene(
            { tikTokMediaModel },
            {
                photoScene.updateVideoListsInternal()
                Unit
            },
            {
                photoScene.finishChooseMediaByMylistClick()
                Unit
            }
        )
    }

    override fun onChooseMediaChanged(list: List<TikTokMediaModel>?, thumbnailType: ThumbnailType?, mediaSelectedItem: TikTokMediaModel?) {
        val size = list?.size ?: 0
        if (photoScene.lastVideoCount < size) {
            photoScene.updateSelectMediaForMob(null)
            val value = mediaSelectedItem?.mediaRatio
            val size2 = mediaSelectedItem?.let { media ->
                Size(media.width, media.height)
            }
            photoScene.chooseVideoMediaEvent(list, thumbnailType, value, size2, mediaSelectedItem)
        }
        photoScene.lastVideoCount = size
        photoScene.selectVideoList = list
        photoScene.updateUIWhenChooseMedia(photoScene.hasSelectedMedia())
        photoScene.showOrHideSureText(list)
        photoScene.showOrHideOneMinuteVideoHint(size)
        if (!photoScene.isEditorProMode()) {
            ServiceManager.get().getService(ILayoutPreloadServiceForEditPage::class.java).preloadLayoutFilesForUpload(photoScene, "upload")
        }
    }

    override fun selectMedia(mediaModel: MediaModel?) {
        if (MvTemplateUtils.isSpecialType(photoScene.chooseScene)) {
            MvChoosePhotoScene.updateMixedController(photoScene, mediaModel, null, 2)
        } else {
            if (mediaModel != null) {
                photoScene.updateSelectMediaForMob(1)
                val tikTokMediaModelBuild = TikTokMediaModel.Companion.fromMediaModel(photoScene.getMediaModelFactory(), mediaModel)
                photoScene.chooseVideoMediaEvent(
                    listOf(TikTokMediaModel.Companion.fromMediaModel(photoScene.getMediaModelFactory(), mediaModel)),
                    ThumbnailType.THUMBNAIL,
                    tikTokMediaModelBuild.mediaRatio,
                    Size(tikTokMediaModelBuild.width, tikTokMediaModelBuild.height),
                    mediaModel
                )
                photoScene.tabNameMap[mediaModel.id] = photoScene.getTabNameForCurrentPosition()
            }
            photoScene.selectMediaModel.clear()
            mediaModel?.let { photoScene.selectMediaModel.add(it) }
            photoScene.chosenMediaType = 2
            photoScene.firstSelect()
            photoScene.processLibraryBeforeFinish()
        }
    }

    override fun isSelectLimitReached(): Boolean {
        val max: Int
        // Scene 15 and single-choose scenes count the mixed controller's list instead of the last video count
        if (!ChooseSceneHelper.isSingleChooseScene(photoScene.chooseScene, false) && photoScene.chooseScene != 15) {
            if (photoScene.lastVideoCount >= photoScene.maxVideoSelectCount) {
                return true
            }
        } else {
            if (photoScene.isCelebrationMode()) {
                val videoImageMixedController = photoScene.videoImageMixedController
                max = videoImageMixedController?.getMediaList()?.size ?: 0
            } else {
                val videoImageMixedController2 = photoScene.videoImageMixedController ?: return false
                val mediaList = videoImageMixedController2.getMediaList()
                if (mediaList?.isEmpty() != false) {
                    return false
                }
                max = mediaList?.size ?: 0
            }
            if (max >= photoScene.maxVideoSelectCount) {
                return true
            }
        }
        return false
    }

    override fun isVideoSelectFull(): Boolean {
        photoScene.videoImageMixedController?.getMediaList()?.let { mediaList ->
            val filter = mediaList.filter { it.isVideo() }
            return filter.size >= photoScene.maxVideoSelectCount
        }
        return false
    }

    override fun isPhotoSelectFull(): Boolean {
        photoScene.videoImageMixedController?.getMediaList()?.let { mediaList ->
            val size = mediaList.filter { it.isVideo() }.size
            val size2 = mediaList.filter { it.isPhoto() }.size
            // Selected videos take up photo slots as well
            if (size2 >= photoScene.maxPhotoSelectCount - size) return true
        }
        return false
    }

    override fun initVideoImageMixed(): Boolean {
        return photoScene.tryInitVideoImageMixed()
    }

    override fun isSelectable(source: MediaSource?, mediaModel: TikTokMediaModel?): Boolean {
        return true
    }

    override fun isCutSameMode(): Boolean {
        return false
    }

    override fun onSelectFinish(eventType: MediaSource?) {
        MvChoosePhotoScene.`initChooseListener$onSelectFinishInternal`(photoScene, eventType)
    }

    override fun unselectMedia(mediaModel: MediaModel?) {
        photoScene.mobUnselectMedia(mediaModel, UnselectReason.UNSELECT_O)
    }
}

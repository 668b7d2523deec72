package app.ui

import android.util.Size
import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadServiceForEditPage
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.gamora.mixediting.IMixEditingFeatureExtractionService
import kotlin.jvm.internal.AFwS228S0000000_7

class MvChoosePhotoCallback(val scene: MvChoosePhotoScene, val bridge: ChooseMediaBridge, val listener: MvChoosePhotoListener) : ChoosePhotoCallback {

    override fun canSelectMedia(model: MediaModel?, source: MediaSource?): Boolean {
        val context = scene.getSceneContext() ?: return false
        if (!ChooseCallbackChecker.isCallbackBound(source)) {
            if (MediaCheckUtil.isVideoUploadAllowed(context, UriUtils.getFilePath(model), "video_upload")) {
                if (AlbumPrivacyGate.isGateOpen() && !ChildModeSavedMediaSetting.isChildModeSavedMediaDisabled()) {
                    scene.finishScene(false)
                }
                return false
            }
        } else if (MediaCheckUtil.isFilePathMatched(UriUtils.getFilePath(model), AFwS228S0000000_7.`get$arr$`(142))) {
            return false
        }
        val cutSameController = scene.cutSameController
        if (cutSameController != null) {
            scene.applicationContext
            return cutSameController.checkSelectable(scene.videoImageMixedController, model)
        }
        return true
    }

    override fun canAddMedia(source: MediaSource?, model: TikTokMediaModel?): Boolean {
        return true
    }

    override fun previewMedia(model: TikTokMediaModel?, view: View?) {
        if (model == null) return
        if (view == null) return
        if (scene.isEnterPreviewing && scene.isUgcTemplateMode()) return
        scene.isEnterPreviewing = true
        if (scene.isEditorProReplace()) {
            var duration = -1L
            if (scene.mArguments != null) duration = scene.mArguments?.getLong("Key_replace_item_duration", -1L) ?: -1L
            val replaceViewModel = scene.chooseMediaViewModel
            replaceViewModel?.applyClipDuration(duration)
        }
        val chooseMediaViewModel = scene.chooseMediaViewModel
        if (chooseMediaViewModel != null) {
            chooseMediaViewModel.chooseMode = ChooseMediaMode.AI_CONTENT
            chooseMediaViewModel.postMediaList(chooseMediaViewModel.aiContentMediaList)
        }
        scene.previewIndex = scene.findTargetPreviewIndex(model)
        scene.isMixedPreview = false
        scene.enterPreviewScene({ model }, { scene.onToggleComplete() }, { scene.onExitPreview() })
        scene.maybeUpdateAiContentNewFlag(model)
    }

    override fun isAutoSelectEnabled(): Boolean {
        return false
    }

    override fun onClearSelection() {
    }

    override fun showToast(msg: String?) {
        scene.toastMob(msg)
    }

    override fun isSelectionFull(): Boolean {
        val chooseScene = scene.chooseScene
        if (!ChooseSceneHelper.isSceneSupported(chooseScene, false)) {
            if (scene.chooseScene != 15) {
                return scene.lastVideoCount >= scene.maxVideoSelectCount
            }
        }
        if (scene.isCelebrationMode()) {
            val videoImageMixedController = scene.videoImageMixedController
            val selectedMediaList = videoImageMixedController?.selectedMediaList
            val size = selectedMediaList?.size ?: 0
            if (size < scene.maxVideoSelectCount) {
                return false
            }
            return true
        }
        val videoImageMixedController = scene.videoImageMixedController
        if (videoImageMixedController == null) {
            return false
        }
        val selectedMediaList = videoImageMixedController.selectedMediaList
        if (selectedMediaList == null || selectedMediaList.isEmpty()) {
            return false
        }
        if (selectedMediaList.size < scene.maxVideoSelectCount) {
            return false
        }
        return true
    }

    override fun isPhotoLimitReached(): Boolean {
        val videoImageMixedController = scene.videoImageMixedController
        val selectedMediaList = videoImageMixedController?.selectedMediaList ?: return false
        val videoCount = selectedMediaList.filter { it.isVideo }.size
        val photoList = selectedMediaList.filter { it.isPhoto }
        return photoList.size >= scene.maxPhotoSelectCount - videoCount
    }

    override fun isVideoLimitReached(): Boolean {
        val videoImageMixedController = scene.videoImageMixedController
        val selectedMediaList = videoImageMixedController?.selectedMediaList ?: return false
        val videoList = selectedMediaList.filter { it.isVideo }
        return videoList.size >= scene.maxVideoSelectCount
    }

    override fun initVideoImageMixed(): Boolean {
        return scene.tryInitVideoImageMixed()
    }

    override fun onAiContentSelected(isSelected: Boolean, mediaModel: TikTokMediaModel?, source: MediaSource?): Int {
        scene.firstSelect()
        var mediaSelectedItem: MediaSelectedItem? = null
        if (mediaModel != null) {
            val map = scene.tabNameMap
            map.put((mediaModel as MediaModel).id, "ai_image")
            scene.updateMaxSelectItemRank(isSelected, mediaModel, source)
            mediaSelectedItem = PreEmbTaskManager.createSelectedItem(mediaModel, null)
        }
        scene.maybeUpdateAiContentNewFlag(mediaModel)
        scene.chooseMediaViewModel?.resetState()
        val preEmbTaskManager = PreEmbTaskManager
        val shortVideoContext = scene.shortVideoContext
        val isRecordScene = scene.chooseScene == 0
        preEmbTaskManager.selectMedia(mediaSelectedItem, isSelected, shortVideoContext, isRecordScene, false)
        val videoImageMixedController = scene.videoImageMixedController
        if (videoImageMixedController != null) {
            if (!scene.enableAllTab() || mediaModel == null) {
                val chooseScene = scene.chooseScene
                if (ChooseSceneHelper.isSceneSupported(chooseScene, false) && mediaModel != null) {
                    return videoImageMixedController.chooseMedia(mediaModel, isSelected, true, source)
                }
            } else {
                scene.chooseAllFragment?.addMediaToAll(mediaModel, isSelected)
                return videoImageMixedController.chooseMedia(mediaModel, isSelected, true, source)
            }
        }
        val videoList = scene.selectVideoList
        if (videoList == null || videoList.isEmpty()) {
            return 1
        }
        return videoList.size
    }

    override fun onSelectFinish(source: MediaSource?) {
        MvChoosePhotoScene.`initChooseListener$onSelectFinishInternal`(scene, source)
    }

    override fun onMediaSelected(model: MediaModel?) {
        if (scene.enableBottomDocker || scene.isSoundSyncMode() || scene.isUgcTemplateMode() || scene.isAutoCutAnchorSoundSyncMode() || scene.isFromAddFeaturedVideo() || scene.isCutSameMode() || UploadLayoutGate.isUploadGridEnabled() || scene.isDMAlbum()) {
            val service = pluggableSpi(IExternalService::class.java)
            service?.performanceMonitorService()?.getJatoBoostAbilityForEditPage()
            if (model != null && model.isVideo) {
                bridge.onMediaPicked(model)
            } else {
                listener.onMediaPicked(model)
            }
            val supportStoryStandaloneAlbum = scene.supportStoryStandaloneAlbum()
            if (!supportStoryStandaloneAlbum) {
                val featureService = pluggableSpi(IMixEditingFeatureExtractionService::class.java)
                val list = featureService?.supportedScenes() ?: emptyList()
                if (list.contains(scene.chooseScene)) {
                    if (model != null) {
                        val extractionService = pluggableSpi(IMixEditingFeatureExtractionService::class.java)
                        if (extractionService != null) {
                            val extractionRequest = ExtractionRequest(model.path ?: "", model.duration, model.isVideo, filePath = model.path, mediaId = model.id)
                            val featureParam = MixEditingFeatureParam(scene.shootWay, scene.contentSource)
                            extractionService.extractFeatures(extractionRequest, MixEditingFeatureSets.defaultFeatures(), featureParam)
                        }
                    }
                    scene.maybeUpdateAiContentNewFlag(model)
                    return
                }
            }
            if (AutocutFeatureFlags.isFeatureEnabled() && model != null) {
                val extractionService = pluggableSpi(IMixEditingFeatureExtractionService::class.java)
                if (extractionService != null) {
                    val extractionRequest2 = ExtractionRequest(model.path ?: "", model.duration, model.isVideo, filePath = model.path, mediaId = model.id)
                    val featureEnablesSet = setOf("clip_d128")
                    val featureParam2 = MixEditingFeatureParam(scene.shootWay, scene.contentSource)
                    extractionService.extractFeatures(extractionRequest2, featureEnablesSet, featureParam2)
                }
            }
        }
        scene.maybeUpdateAiContentNewFlag(model)
    }

    override fun onMediaUnselected(model: MediaModel?) {
        scene.mobUnselectMedia(model, UnselectReason.UNSELECT_O)
    }

    override fun onChooseMediaChanged(medias: List<TikTokMediaModel>?, from: ThumbnailType?, changedMedia: TikTokMediaModel?) {
        val size = medias?.size ?: 0
        if (scene.lastPhotoCount + scene.lastVideoCount < size) {
            // The most recently added item decides which upload event is reported
            val lastIsVideo = if (medias != null) (ListProtector.get(medias, medias.size - 1) as MediaModel).isVideo else false
            if (lastIsVideo) {
                val mediaRatio = changedMedia?.mediaRatio
                val size2 = changedMedia?.let { Size(it.width, it.height) }
                scene.chooseVideoMediaEvent(medias, from, mediaRatio, size2, changedMedia)
            } else {
                val mediaRatio = changedMedia?.mediaRatio
                val size2 = changedMedia?.let { Size(it.width, it.height) }
                scene.onChoosePhotoUploadContentEvent(changedMedia, from, mediaRatio, size2, size, MediaModelUtils.getContentType(changedMedia))
            }
        }
        val photoSelected = ArrayList<TikTokMediaModel>()
        val videoSelected = ArrayList<TikTokMediaModel>()
        medias?.forEach {
            if (!it.isVideo) photoSelected.add(it) else videoSelected.add(it)
        }
        scene.lastPhotoCount = photoSelected.size
        scene.lastVideoCount = videoSelected.size
        scene.selectPhotoList = photoSelected
        scene.selectVideoList = videoSelected
        scene.updateUIWhenChooseMedia(scene.hasSelectedMedia())
        scene.showOrHideSureText(medias)
        scene.showOrHideOneMinuteVideoHint(size)
        val sureTextView = scene.sureTextView
        if (sureTextView != null) {
            ViewVisibilityUtils.setVisibility(sureTextView, 8)
        }
        if (!scene.isEditorProMode()) {
            pluggableSpi(ILayoutPreloadServiceForEditPage::class.java)?.preloadLayoutFilesForUpload(scene, "upload")
        }
    }

}

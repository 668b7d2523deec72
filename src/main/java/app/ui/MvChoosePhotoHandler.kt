/*
 * Implements the photo/video picker callback by forwarding each event to the owning
 * MvChoosePhotoScene and its controllers. Capacity checks read the mixed controller's selected
 * list and compare it with the scene's photo and video limits. Selecting an item goes through
 * onChooseMediaResult, which routes it to the video, photo or live-photo fragment and returns the
 * mixed controller's result. onSelectMediaChanged then logs newly added items and stores the
 * photo/video split back on the scene, where it becomes the baseline for the next change.
 * onMediaSelect does post-processing only in certain scene modes, and in some of those modes it
 * requests feature extraction for the chosen item.
 */
package app.ui

import android.util.Size
import android.view.View
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadServiceForEditPage
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.gamora.mixediting.IMixEditingFeatureExtractionService
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** 选择媒体的事件回调 */
class MvChoosePhotoHandler(
    val scene: MvChoosePhotoScene,
    val chooseMediaBridge: ChooseMediaBridge,
    val photoListener: MvPhotoChooseListener,
) : ChoosePhotoCallback {

    /**
     * Auto-select is never disabled by this handler; the result is a constant false.
     */
    override fun isAutoSelectDisabled(): Boolean {
        return false
    }

    /**
     * The scene decides whether mixed video/image selection can be initialised; its answer is
     * returned unchanged.
     */
    override fun initVideoImageMixed(): Boolean {
        return scene.tryInitVideoImageMixed()
    }

    override fun startBackgroundTask() {
        // Cleanup runs only when editor pro is enabled and child-mode saved media is not disabled.
        if (EditorProChecker.isEditorProEnabled() && !ChildModeSavedMediaSetting.isChildModeSavedMediaDisabled()) {
            // A fresh scope on the IO dispatcher keeps the file and MediaStore work off the
            // calling thread; the scope is not stored anywhere.
            CoroutineScope(Dispatchers.IO).launch {
                EditInvalidMediaHelper.removeInvalidFileAndDeleteInMediaStore(scene)
            }
        }
    }

    /** 是否照片已经选满 */
    override fun isPhotoSelectFull(): Boolean {
        // A null controller gives null from the chain, so the equality with true yields false
        // rather than full.
        return scene.videoImageMixedController?.getSelectedMedia()
            ?.let { it.size >= scene.maxPhotoSelectCount } == true
    }

    /** 照片是否已经选满 */
    override fun isPhotoSelectFullWithVideo(): Boolean {
        val videoImageMixedList = scene.videoImageMixedController?.getSelectedMedia()
        if (videoImageMixedList != null) {
            val videoList = videoImageMixedList.filter { tikTokMediaModel ->
                tikTokMediaModel.isVideo()
            }
            val videoSelectCount = videoList.size
            val photoList = videoImageMixedList.filter { tikTokMediaModel ->
                tikTokMediaModel.isPhoto()
            }
            val photoSelectCount = photoList.size
            // Photos may fill only the slots that videos leave free. With a limit of 9 and 3
            // videos selected, 6 photos make this true. Items that are neither video nor photo
            // count toward neither side.
            return photoSelectCount >= (scene.maxPhotoSelectCount - videoSelectCount)
        }
        // With no mixed controller there is no selection, so the picker is never reported full.
        return false
    }

    /** 视频是否已经选满 */
    override fun isVideoSelectFull(): Boolean {
        // Returns false early when the scene has no mixed controller.
        val mediaList = scene.videoImageMixedController?.getSelectedMedia() ?: return false
        val videoSelectCount = mediaList.filter { it.isVideo() }.size
        // Only videos are counted here, and they are measured against the separate video limit,
        // not the photo limit.
        return videoSelectCount >= scene.maxVideoSelectCount
    }

    /** 在相册内选择完毕返回之后的一些处理 */
    override fun onSelectFinish(finishSelectFrom: MediaSource3) {
        // The scene's internal finish handler receives the scene explicitly, together with the
        // source the selection finished from.
        MvChoosePhotoScene.`initChooseListener$onSelectFinishInternal`(scene, finishSelectFrom)
    }

    /**
     * 媒体选择之后的一些后置处理
     */
    override fun onMediaSelect(mediaModel: MediaModel?) {
        // Post-processing happens only when at least one of these scene modes or gates is active;
        // otherwise the selection produces no effect here.
        val isPostProcessScene = scene.enableBottomDocker || scene.isSoundSyncMode || scene.isUgcTemplateMode ||
                scene.isAutoCutAnchorSoundSyncMode || scene.isFromAddFeaturedVideo || scene.isCutSameMode
                || UploadLayoutGate.isUploadLayoutEnabled() || scene.isDMAlbum
        if (isPostProcessScene) {
            ServiceManager.get().getService(IExternalService::class.java)
                .performanceMonitorService()
                .jatoBoostAbilityForEditPage
            // A null model goes to the photo listener, because only a non-null video is routed to
            // the bridge.
            if (mediaModel != null && mediaModel.isVideo()) {
                chooseMediaBridge.handleVideoSelect(mediaModel)
            } else {
                photoListener.handlePhotoSelect(mediaModel)
            }

            // If the scene supports the standalone story album, or the extraction service does not
            // list this choose scene, extraction runs only behind the anchor-album flag. Otherwise
            // the else branch extracts with the default scenes.
            if (scene.supportStoryStandaloneAlbum() || !ServiceManager.get().getService(
                    IMixEditingFeatureExtractionService::class.java
                ).supportedScenes.contains(scene.chooseScene)
            ) {
                if (AutocutFeatureFlags.isAnchorAlbumEnabled() && mediaModel != null) {
                    // An extract mode of 1 narrows the request to a single fixed scene name. Any
                    // other mode sends the union of the default, extra and auto-cut scene sets,
                    // and set addition drops duplicate names.
                    val useCoreFallback = AutocutExtractMode.getAutocutExtractMode() == 1
                    val extractScenes: Set<String> = if (useCoreFallback) {
                        setOf("clip_d128")
                    } else {
                        ChooseSceneConfig.getDefaultScenes() + ChooseSceneConfig.getExtraScenes() +
                                AutoCutSceneProvider.getScenes()
                    }

                    ServiceManager.get()
                        .getService(IMixEditingFeatureExtractionService::class.java)
                        .extractFeatures(
                            extractionRequest = ExtractionRequest(
                                path = mediaModel.path.orEmpty(),
                                duration = mediaModel.duration,
                                isVideo = mediaModel.isVideo(),
                                mediaId = mediaModel.path,
                                putId = mediaModel.id
                            ),
                            scenes = extractScenes,
                            def = MixEditingFeatureParam(
                                scene.shootWay,
                                scene.contentSource
                            )
                        )
                }
            } else if (mediaModel != null) {
                ServiceManager.get()
                    .getService(IMixEditingFeatureExtractionService::class.java)
                    .extractFeatures(
                        extractionRequest = ExtractionRequest(
                            path = mediaModel.path.orEmpty(),
                            duration = mediaModel.duration,
                            isVideo = mediaModel.isVideo(),
                            mediaId = mediaModel.path,
                            putId = mediaModel.id
                        ),
                        scenes = ChooseSceneConfig.getDefaultScenes(),
                        def = MixEditingFeatureParam(
                            scene.shootWay,
                            scene.contentSource
                        )
                    )
            }
        }
    }

    /** 取消选中了某个媒体 */
    override fun onMediaUnselected(mediaModel: MediaModel?) {
        // Every unselection is logged with the same fixed reason constant.
        scene.mobUnselectMedia(mediaModel, UnselectReason.UNSELECT_O)
    }

    /** 吐评给 mob 统计 */
    override fun showToast(toastText: String?) {
        scene.toastMob(toastText)
    }

    /**
     * 点击预览图标的获时候
     */
    override fun openPreview(item: TikTokMediaModel?, view: View?) {
        // Both the item and the anchoring view are required; without either, preview is not
        // entered.
        if (item == null || view == null) {
            return
        }
        // The re-entry guard applies only in UGC template mode. In other modes a repeated tap
        // enters preview again even while one is already open.
        if (scene.isEnterPreviewing && scene.isUgcTemplateMode == true) {
            return
        }
        scene.isEnterPreviewing = true

        // 如果是 EditorPro 的替换场景，这里需要修改 chooseViewModel 里的 item 长度一致
        if (scene.isEditorProReplace) {
            val replaceDurationForEditorPro =
                scene.mArguments?.getLong("Key_replace_item_duration", -1L) ?: -1L
            scene.chooseMediaViewModel?.applyClipDuration(replaceDurationForEditorPro)
        }

        // 切换到"全部" tab
        scene.chooseMediaViewModel?.tabType = MediaTabType.ALL
        // Reposting the current list after switching the tab to ALL makes observers refresh
        // against the all-media tab.
        scene.chooseMediaViewModel?.let { it.postMediaList(it.mediaList) }

        // 计算预览的 index
        scene.previewIndex = scene.findTargetPreviewIndex(targetItem = item)

        scene.isMixedPreview = false

        scene.videoImageMixedController?.clearPreview()

        // The three lambdas supply the previewed item, a no-op step, and hiding of the picker mask
        // view.
        scene.enterPreviewScene(
            { item },
            { },
            { scene.pickerPreviewMaskView.hide() }
        )
    }

    override fun canSelectMedia(
        mediaModel: MediaModel?,
        finishSelectFrom: MediaSource3
    ): Boolean {
        val cutSameController = scene.cutSameController
        // Without a cut-same controller every item may be selected; with one, that controller's
        // rule decides.
        if (cutSameController != null) {
            scene.applicationContext
            return cutSameController.isCutSameAllowed(
                mixedController = scene.videoImageMixedController,
                item = mediaModel
            )
        }
        return true
    }

    /** 选中的媒体列表发生了变化 */
    override fun onSelectMediaChanged(
        medias: List<TikTokMediaModel>?,
        thumbnailType: ThumbnailType,
        clickItem: TikTokMediaModel?
    ) {
        // A null list counts as zero selected items.
        val currentTotalSelectCount = medias?.size ?: 0
        // The event is logged only when the total grew. For example, a previous 2 photos and 1
        // video against 4 now logs once; removals and equal counts log nothing.
        if (scene.lastPhotoCount + scene.lastVideoCount < currentTotalSelectCount) {
            // The media type is taken from the last element of the list, while the ratio and size
            // come from clickItem.
            val isVideoMedia = medias?.getOrNull(medias.size - 1)?.isVideo() == true
            var mobMediaRatio: String? = null
            var origPicSize: Size? = null
            scene.updateSelectMediaForMob(null)
            if (isVideoMedia) {
                mobMediaRatio = clickItem?.mediaRatio
                // The size is built only when clickItem has a width; otherwise it stays null.
                origPicSize = clickItem?.width?.let {
                    Size(
                        it,
                        clickItem.height
                    )
                }
                scene.chooseVideoMediaEvent(
                    selectMediaList = medias,
                    thumbnailType = thumbnailType,
                    mediaRatio = mobMediaRatio,
                    origPicSize = origPicSize,
                    clickItem = clickItem
                )
            } else {
                mobMediaRatio = clickItem?.mediaRatio
                origPicSize = clickItem?.width?.let {
                    Size(it, clickItem.height)
                }
                scene.onChoosePhotoUploadContentEvent(
                    clickItem = clickItem,
                    thumbnailType = thumbnailType,
                    mediaRatio = mobMediaRatio,
                    origPicSize = origPicSize,
                    count = currentTotalSelectCount,
                    currentSlot = MediaCountUtils.getCount(clickItem)
                )
            }
        }

        val selectPhotoList = ArrayList<TikTokMediaModel>()
        val selectVideoList = ArrayList<TikTokMediaModel>()
        // Anything that is not a video is counted as a photo here.
        medias?.forEach { model ->
            if (model.isVideo()) {
                selectVideoList.add(model)
            } else {
                selectPhotoList.add(model)
            }
        }

        // These counts become the baseline for the growth check on the next change, so they must
        // be written after that check.
        scene.lastPhotoCount = selectPhotoList.size
        scene.lastVideoCount = selectVideoList.size
        scene.selectPhotoList = selectPhotoList
        scene.selectVideoList = selectVideoList

        scene.updateUIWhenChooseMedia(hasSelectMedia = scene.hasSelectedMedia())
        scene.showOrHideSureText(selectMedias = medias)
        scene.showOrHideOneMinuteVideoHint(currentTotalSelectCount)

        // This runs after showOrHideSureText, so the view ends up GONE on every selection change.
        scene.sureTextView?.setVisibility(View.GONE)

        // Upload layouts are preloaded only outside editor pro mode.
        if (!scene.isEditorProMode) {
            ServiceManager.get().getService(ILayoutPreloadServiceForEditPage::class.java)
                .preloadLayoutFilesForUpload(scene, "upload")
        }
    }

    /**
     * 选择 media 之后的一些数据处理
     */
    override fun onChooseMediaResult(
        isChecked: Boolean,
        item: TikTokMediaModel?,
        finishSelectFrom: MediaSource3,
    ): Int {
        scene.firstSelect()
        scene.chooseMediaViewModel?.resetState()

        // A null item takes the non-video branch, so the photo-side helpers and the photo fragment
        // receive null.
        if (item != null && item.isVideo()) {
            scene.chooseVideoFragment?.onMediaChosen(item, isChecked)
        } else {
            scene.preloadVEVideoInfo(item, isChecked)
            scene.preProcessFileForImageMode(item, isChecked)
            scene.preProcessFileForLivePhoto(item, isChecked)
            scene.mvChoosePhotoFragment?.onMediaChosen(item, isChecked)

            // Live photos reach their own fragment in addition to the photo fragment, and only
            // when the live-photo flag is set.
            if (LivePhotoEnabledSwitch.isLivePhotoEnabledFlag && item != null && item.isLivePhoto()) {
                scene.chooseLivePhotoFragment?.onMediaChosen(item, isChecked)
            }
        }

        item?.also {
            // Every chosen item is tagged with the "all" tab by id; choosing the same id again
            // overwrites its entry.
            scene.tabNameMap[it.id] = "all"
            scene.updateMaxSelectItemRank(
                isChecked = isChecked,
                item = it,
                finishSelectFrom = finishSelectFrom
            )
        }

        // A null item is passed as a null record. Gallery import is flagged only when chooseScene
        // is 0.
        PreEmbTaskManager.selectMedia(
            item = item?.let { selectMedia ->
                PreEmbTaskManager.buildMediaRecord(
                    localMedia = selectMedia,
                    duration = selectMedia.duration
                )
            },
            isChecked = isChecked,
            context = scene.shortVideoContext,
            isFromGalleryImport = scene.chooseScene == 0,
            false,
        )

        // 处理照片／视频混选逻辑
        return scene.videoImageMixedController?.onMediaChosen(
            item = item,
            isChecked = isChecked,
            isVideo = item?.isVideo() == true,
            finishSelectFrom = finishSelectFrom
        ) ?: 0
    }

    /**
     * Confirmation is never blocked here, whatever the source or item.
     */
    override fun canConfirmSelect(finishSelectFrom: MediaSource3, item: TikTokMediaModel?): Boolean {
        return true
    }
}

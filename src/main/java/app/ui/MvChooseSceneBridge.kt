/*
 * Adapts an MvChoosePhotoScene to MediaChooseCallback, so a media picker can query the scene's
 * selection limits, size validity and preview, and report clicks, selections and chosen photos
 * back to it. Methods read and write the scene's fields directly. onPhotoChosen writes
 * lastPhotoCount and selectPhotoList, which isSelectionFull and onMediaSelected later read, and
 * the quota checks count the mixed controller's media list. Multi-select is always reported as off
 * and clearState does nothing.
 */
package app.ui

import android.util.Size
import android.view.View
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadServiceForEditPage
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import java.util.concurrent.atomic.AtomicBoolean

class MvChooseSceneBridge(private val scene: MvChoosePhotoScene) : MediaChooseCallback {

    override fun isMultiSelectEnabled(): Boolean = false

    override fun clearState() {}

    /**
     * Multi-photo scenes and scene 15 compare the mixed list size with maxPhotoSelectCount, for
     * example 9 items against a max of 9 gives true. Outside celebration mode, a missing or empty
     * list gives false. Every other scene compares lastPhotoCount instead.
     */
    override fun isSelectionFull(): Boolean {
        val chooseScene = scene.chooseScene
        if (ChooseSceneHelper.isMultiPhotoScene(chooseScene, scene.stickerSupportMultiPhotos) || chooseScene == 15) {
            if (scene.isCelebrationMode()) {
                return (scene.videoImageMixedController?.mediaList?.size ?: 0) >= scene.maxPhotoSelectCount
            } else if (!scene.videoImageMixedController?.mediaList.isNullOrEmpty()) {
                return (scene.videoImageMixedController?.mediaList?.size ?: 0) >= scene.maxPhotoSelectCount
            }
        } else {
            return scene.lastPhotoCount >= scene.maxPhotoSelectCount
        }
        return false
    }

    override fun tryInitMixedPreview(): Boolean = scene.tryInitVideoImageMixed()

    override fun isPhotoQuotaFull(): Boolean {
        // Videos use up photo slots. For example, with a max of 10, 3 videos and 7 photos, 7 >= 10
        // - 3 is full. A missing list is never full.
        val list = scene.videoImageMixedController?.mediaList ?: return false
        val videoCount = list.filter { it.isVideo }.size
        val photoCount = list.filter { it.isPhoto }.size
        return photoCount >= scene.maxPhotoSelectCount - videoCount
    }

    override fun isVideoQuotaFull(): Boolean {
        val list = scene.videoImageMixedController?.mediaList ?: return false
        return list.filter { it.isVideo }.size >= scene.maxVideoSelectCount
    }

    override fun onMediaUnselect(media: MediaModel) = scene.mobUnselectMedia(media, UnselectReason.UNSELECT_O)

    override fun showToast(message: String) = scene.toastMob(message)

    override fun openLivePhotoPreview(media: TikTokMediaModel?, anchorView: View?) {
        media ?: return
        anchorView ?: return
        // The re-entry guard applies only in the two template modes; elsewhere preview can be
        // entered again while already previewing.
        if (scene.isEnterPreviewing && (scene.isUgcTemplateMode() || scene.isPhotoModeTemplateMode())) return
        scene.isEnterPreviewing = true
        // Switches the view model to the live-photos tab and reposts its current list, so the
        // preview shows that tab's media.
        scene.chooseMediaViewModel?.run {
            mediaTabType = MediaTabType.LIVE_PHOTOS
            postMediaList(mediaList)
        }
        scene.apply {
            previewIndex = findTargetPreviewIndex(media)
            isMixedPreview = false
            enterPreviewScene(
                onClickImageListener = { preMedia, state -> onClickMixedImageInternal(preMedia, state) },
                onChangeBgFinish = { onChangeMixedBgFinishInternal(it) },
                choosePlentyPageSwitcher = { choosePlentyPageSwitcherInternal(it) }
            )
        }
    }

    override fun checkMvSizeValid(selectCallback: SelectCallback, media: TikTokMediaModel?): Boolean {
        media ?: return false
        if (scene.sdkExtraInfo?.isLegal() == true) {
            // These size and algorithm checks run only when sdkExtraInfo is legal; otherwise any
            // non-null media passes. Media below either minimum dimension is refused. The toast is
            // skipped when ChooseFlowChecker.check passes, and an absent srcLimitedToast shows an
            // empty message.
            if (media.height < scene.minHeight || media.width < scene.minWidth) {
                if (!ChooseFlowChecker.check(selectCallback)) {
                    scene.mActivity?.let { activity ->
                        CreativeToastHelper.show(activity, 3076, CreativeToastBuilder().apply {
                            message(scene.srcLimitedToast ?: "")
                            isTuxToastLegacy(true)
                        })
                    }
                }
                return false
            }
            // The flag starts true and is read as soon as detect returns, so it ends false only if
            // the callback has cleared it by then. Detection is skipped, and the media passes,
            // when the zip path, file path or algorithm is null.
            val atomicBoolean = AtomicBoolean(true)
            scene.run {
                mvResourceZipPath?.let { zipPath ->
                    media.filePath?.let { filePath ->
                        sdkExtraInfo?.getPl()?.getAlg()?.let { alg ->
                            veImageDetectUtils.detect(zipPath, filePath, alg, ImageDetectResultCallback(atomicBoolean))
                        }
                    }
                }
                if (atomicBoolean.get().not() && !ChooseFlowChecker.check(selectCallback)) {
                    mActivity?.let { activity ->
                        CreativeToastHelper.show(activity, 3076, CreativeToastBuilder().apply {
                            message(sdkExtraInfo?.getMvAlgorithmHint() ?: "")
                            isTuxToastLegacy(true)
                        })
                    }
                }
                return atomicBoolean.get()
            }
        }
        return true
    }

    /**
     * Blocks selection for custom stickers, or when the dimension-filter toast method returns
     * false. onMediaSelected reads that method's result with the opposite sense.
     */
    override fun shouldBlockSelect(media: MediaModel, callback: SelectCallback): Boolean = scene.isCustomSticker() || !scene.displayImageDimensionsFilteringUIToast(media)

    override fun onPhotoChosen(photoList: List<TikTokMediaModel>?, filterSelectType: ThumbnailSource, media: TikTokMediaModel?) {
        media?.apply {
            // Too-small media under the dimension filter returns before any state is stored, so
            // lastPhotoCount and selectPhotoList keep their old values.
            if (scene.effectDimensionsFilteringEnabled && (height < scene.minHeight || width < scene.minWidth)) return
        }
        val photoCount = photoList?.size ?: 0
        // The upload-content event fires only when the count grows, for example from 2 to 3, and
        // never when an item is removed.
        if (scene.lastPhotoCount < photoCount) {
            var mediaRatio: String? = null
            var mediaSize: Size? = null
            scene.updateSelectMediaForMob(null)
            media?.let {
                mediaRatio = it.mediaRatio
                mediaSize = Size(it.width, it.height)
            }
            scene.onChoosePhotoUploadContentEvent(media, filterSelectType, mediaRatio, mediaSize, photoCount, MediaCountUtils.getMediaCount(media))
        }
        scene.apply {
            // Stores the new count, which the next call compares against and which isSelectionFull
            // reads.
            lastPhotoCount = photoCount
            selectPhotoList = photoList
            updateUIWhenChooseMedia(hasSelectedMedia())
            showOrHideSureText(photoList)
            showOrHideOneMinuteVideoHint(photoCount)
            if (!isEditorProMode()) {
                ServiceManager.get().getService(ILayoutPreloadServiceForEditPage::class.java).preloadLayoutFilesForUpload(this, "upload")
            }
        }
    }

    override fun onSelectFinish(selectCallback: SelectCallback) =
        MvChoosePhotoScene.`initChooseListener$onSelectFinishInternal`(scene, selectCallback)

    override fun onMediaClick(media: MediaModel) {
        // DM group shots go through face detection instead of the live-photo preprocessing and
        // single-image click path.
        if (scene.isDMGroupShot) {
            scene.groupShotFaceDetectAndHandClick(media)
        } else {
            scene.apply {
                preProcessFileForLivePhoto(media, true)
                onClickSingleImageInternal(media)
            }
        }
    }

    override fun onMediaSelected(isAudioReplace: Boolean, media: TikTokMediaModel?, selectCallback: SelectCallback): Int {
        // Returns 0 when the dimension toast fires for a non-custom-sticker scene, meaning the
        // media is not selected.
        if (!scene.isCustomSticker() && scene.displayImageDimensionsFilteringUIToast(media)) return 0
        scene.firstSelect()
        val record = media?.let {
            scene.tabNameMap[it.id] = "live"
            scene.updateMaxSelectItemRank(isAudioReplace, it, selectCallback)
            ListLayoutHelper.buildSelectRecord(it, null)
        }
        // Reports the selection even when media is null, with a null record.
        ListLayoutHelper.reportSelect(record, isAudioReplace, scene.shortVideoContext, scene.chooseScene == 0, false)
        scene.preloadVEVideoInfo(media, isAudioReplace)
        scene.preProcessFileForImageMode(media, isAudioReplace)
        scene.preProcessFileForLivePhoto(media, isAudioReplace)
        scene.chooseMediaViewModel?.resetState()
        // With a mixed controller, the photo fragment is told of every change. For non-null media,
        // the all-tab or multi-photo scenes return the controller's selectMedia result.
        scene.videoImageMixedController?.apply {
            scene.mvChoosePhotoFragment?.onMediaSelectChanged(media, isAudioReplace)
            if (scene.enableAllTab() && media != null) {
                scene.chooseAllFragment?.onMediaSelectChanged(media, isAudioReplace)
                return selectMedia(media, isAudioReplace, false, selectCallback)
            } else if (ChooseSceneHelper.isMultiPhotoScene(scene.chooseScene, scene.stickerSupportMultiPhotos) && media != null) {
                return selectMedia(media, isAudioReplace, false, selectCallback)
            }
        }
        val list = scene.selectPhotoList
        // Otherwise returns the size of selectPhotoList, for example 3 for three items, or 1 when
        // it is null or empty.
        return if (list.isNullOrEmpty()) 1 else list.size
    }
}

/*
 * Adapts the media chooser's callback interface to an MvChoosePhotoScene. Each override reads or
 * updates that scene's fields and forwards to its methods, so the listener keeps no state of its
 * own. Selection limits come from the videoImageMixedController's selected list or, outside
 * multi-photo scenes, from lastPhotoCount, which onMediaSelectChanged keeps in step with the
 * reported selection. onPhotoSelected and validateMediaSelection pass a pick through dimension
 * checks, an optional SDK algorithm check and toasts before handing it to the mixed controller or
 * the scene's list. enterPreview switches the view model to the photos tab before opening the
 * preview scene.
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
import kotlin.jvm.internal.AwS534S0100000_7

/**
 * [MediaChooseCallback] implementation for [MvChoosePhotoScene].
 *
 * Receives the outer [MvChoosePhotoScene] reference in the constructor and delegates to it.
 */
class MvPhotoChooseListener(
    @JvmField val scene: MvChoosePhotoScene
) : MediaChooseCallback {

    /**
     * In multi-photo scenes and when chooseScene is 15, the limit is checked against the mixed
     * controller's selection. Otherwise it uses lastPhotoCount, which is only as current as the
     * last onMediaSelectChanged call.
     */
    override fun isPhotoLimitReached(): Boolean {
        return if (ChooseSceneHelper.isMultiPhotoChooseScene(scene.chooseScene, scene.stickerSupportMultiPhotos)
            || scene.chooseScene == 15
        ) {
            if (scene.isCelebrationMode()) {
                // 不区分图片还是视频，数量达到maxPhotoSelectCount则true
                (scene.videoImageMixedController?.getSelectedMedia()?.size ?: 0) >= scene.maxPhotoSelectCount
            } else {
                // A missing controller, a null list or an empty list all count as not reached. So
                // with maxPhotoSelectCount of 0, an empty selection returns false here but true in
                // the celebration branch above.
                scene.videoImageMixedController?.let { it ->
                    it.getSelectedMedia()?.let {
                        if (it.isNotEmpty()) {
                            it.size >= scene.maxPhotoSelectCount
                        } else {
                            false
                        }
                    }
                } ?: false
            }
        } else {
            (scene.lastPhotoCount >= scene.maxPhotoSelectCount)
        }
    }

    override fun initVideoImageMixed(): Boolean {
        return scene.tryInitVideoImageMixed()
    }

    /**
     * Video picks shrink the room for photos. With maxPhotoSelectCount 9, two videos and seven
     * images give 7 >= 9 - 2, so it returns true. Every entry is cast to MediaModel, and a missing
     * controller or list yields false.
     */
    override fun isPhotoSelectionFull(): Boolean {
        return scene.videoImageMixedController?.getSelectedMedia()?.let {
            (it.filter { (it as MediaModel).isImage() }.count()
                >= (scene.maxPhotoSelectCount - it.filter { (it as MediaModel).isVideo() }.count()))
        }
            ?: false
    }

    /**
     * Only videos count against maxVideoSelectCount; images in the selection do not affect it.
     */
    override fun isVideoSelectionFull(): Boolean {
        return scene.videoImageMixedController?.getSelectedMedia()?.let {
            (it.filter { (it as MediaModel).isVideo() }.count() >= scene.maxVideoSelectCount)
        }
            ?: false
    }

    override fun onSelectFinish(selectCallback: SelectCallback) {
        MvChoosePhotoScene.`initChooseListener$onSelectFinishInternal`(scene, selectCallback)
    }

    /**
     * Group-shot scenes take a separate path and skip both the live-photo preprocessing and the
     * single-image click handling.
     */
    override fun onMediaClick(model: MediaModel) {
        if (scene.isDMGroupShot) {
            scene.groupShotFaceDetectAndHandClick(model)
            return
        }

        scene.preProcessFileForLivePhoto(model, true)
        scene.onClickSingleImageInternal(model)
    }

    override fun onUnselectMedia(model: MediaModel) {
        scene.mobUnselectMedia(model, UnselectReason.UNSELECT_O)
    }

    override fun showMobToast(message: String) {
        scene.toastMob(message)
    }

    override fun enterPreview(model: TikTokMediaModel?, view: View?) {
        val nonNullModel = model ?: return
        view ?: return
        // The re-entry guard applies only in UGC or photo-mode template modes. Elsewhere, a second
        // call while already previewing goes through again.
        if (scene.isEnterPreviewing && (scene.isUgcTemplateMode() || scene.isPhotoModeTemplateMode())) {
            return
        }
        scene.isEnterPreviewing = true

        scene.chooseMediaViewModel?.let {
            it.mediaTabType = MediaTabType.PHOTOS
            it.postMediaList(it.mediaList)
        }

        // previewIndex and isMixedPreview are set on the scene before enterPreviewScene is called,
        // so they are already in place when the preview scene starts.
        scene.previewIndex = scene.findTargetPreviewIndex(nonNullModel)
        scene.isMixedPreview = false
        scene.enterPreviewScene(
            AwS534S0100000_7(nonNullModel, 194),
            AwS534S0100000_7(scene, 195),
            AwS534S0100000_7(scene, 196)
        )
    }

    /**
     * With no model the pick is rejected, and without legal sdkExtraInfo every pick passes.
     * Otherwise a picture smaller than minWidth or minHeight is rejected; for example, a 600x800
     * image fails against a minimum width of 720.
     */
    override fun validateMediaSelection(selectCallback: SelectCallback, model: TikTokMediaModel?): Boolean {
        val nonNullModel = model ?: return false
        return scene.sdkExtraInfo?.takeIf { it.isLegal() }?.let {
            if (nonNullModel.height < scene.minHeight || nonNullModel.width < scene.minWidth) {
                // The toast is shown only when ChooseFlowChecker reports the flow as not valid;
                // the rejection below happens either way.
                if (!ChooseFlowChecker.isFlowValid(selectCallback)) {
                    scene.mActivity?.let { activity ->
                        ToastHelper.showToast(activity, 3076, CreativeToastBuilder().apply {
                            this.message(scene.srcLimitedToast ?: "")
                            this.isTuxToastLegacy(true)
                        })
                    }
                }
                return false
            }

            // The flag starts true, so if the zip path, media path or alg value is missing,
            // detection is skipped and the pick is accepted. Otherwise the result is whatever
            // VeDetectCallback has left in the flag when it is read below.
            val atomicBoolean = AtomicBoolean(true)
            scene.mvResourceZipPath?.let { mvResourceZipPath ->
                nonNullModel.getMediaPath()?.let { targetImagePath ->
                    scene.sdkExtraInfo?.pl?.alg?.let { algValue ->
                        scene.veImageDetectUtils.detect(mvResourceZipPath, targetImagePath, algValue, VeDetectCallback(atomicBoolean))
                    }
                }
            }

            if (!atomicBoolean.get() && !ChooseFlowChecker.isFlowValid(selectCallback)) {
                scene.mActivity?.let { activity ->
                    ToastHelper.showToast(activity, 3076, CreativeToastBuilder().apply {
                        this.message(scene.sdkExtraInfo?.mvAlgorithmHint ?: "")
                        isTuxToastLegacy(true)
                    })
                }
            }

            atomicBoolean.get()
        } ?: true
    }

    /**
     * Custom stickers bypass the filter. For all other scenes, the pick passes only when
     * displayImageDimensionsFilteringUIToast returns false.
     */
    override fun isDimensionsFilteringPassed(model: MediaModel?, selectCallback: SelectCallback): Boolean {
        return scene.isCustomSticker() || !scene.displayImageDimensionsFilteringUIToast(model)
    }

    /**
     * Never blocks selection; limits are enforced through the other checks instead.
     */
    override fun isSelectionBlocked(): Boolean {
        return false
    }

    /**
     * Undersized models are ignored only when effectDimensionsFilteringEnabled is set, and in that
     * case lastPhotoCount and selectPhotoList stay unchanged.
     */
    override fun onMediaSelectChanged(selectPhotoList: List<TikTokMediaModel>?, thumbnailType: ThumbnailType?, model: TikTokMediaModel?) {
        val list = selectPhotoList
        val size = list?.size ?: 0
        var source: String? = null
        var resolution: Size? = null

        if (scene.effectDimensionsFilteringEnabled && model != null
            && (model.height < scene.minHeight || model.width < scene.minWidth)) {
            return
        }

        // The upload event fires only when the count grows, for example from 2 to 3 items, and not
        // on removals. This comparison must come before lastPhotoCount is updated below.
        if (scene.lastPhotoCount < size) {
            scene.updateSelectMediaForMob(null)
            if (model != null) {
                source = model.mediaRatio
                resolution = Size(model.width, model.height)
            }
            scene.onChoosePhotoUploadContentEvent(
                model,
                thumbnailType,
                source,
                resolution,
                size,
                MediaCountUtils.getMediaCountForEvent(model)
            )
        }
        scene.lastPhotoCount = size
        scene.selectPhotoList = list
        scene.updateUIWhenChooseMedia(scene.hasSelectedMedia())
        scene.showOrHideSureText(list)
        scene.showOrHideOneMinuteVideoHint(size)
        // Outside editor-pro mode, each change requests the upload layout preload from the service
        // registry.
        if (!scene.isEditorProMode()) {
            val serviceForEditPage = ServiceManager.get().getService(ILayoutPreloadServiceForEditPage::class.java)
            serviceForEditPage.preloadLayoutFilesForUpload(scene, "upload")
        }
    }

    /**
     * Returns 0 when the dimension filter blocks the pick. In the all-tab or multi-photo cases it
     * returns the mixed controller's result; otherwise it returns the selectPhotoList size, or 1
     * when that list is null or empty.
     */
    override fun onPhotoSelected(isSelected: Boolean, photoModel: TikTokMediaModel?, selectCallback: SelectCallback): Int {
        var mediaRecord: MediaRecord? = null
        if (scene.isCustomSticker() || !scene.displayImageDimensionsFilteringUIToast(photoModel)) {
            scene.firstSelect()
            photoModel?.let {
                scene.tabNameMap.put(it.id, "photos")
                scene.updateMaxSelectItemRank(isSelected, it, selectCallback)
                mediaRecord = MediaRecordHelper.buildMediaRecord(it, null)
            }
            scene.preloadVEVideoInfo(photoModel, isSelected)
            scene.preProcessFileForImageMode(photoModel, isSelected)
            scene.preProcessFileForLivePhoto(photoModel, isSelected)
            scene.chooseMediaViewModel?.resetState()
            MediaRecordHelper.selectMedia(
                mediaRecord,
                isSelected,
                scene.shortVideoContext,
                scene.chooseScene == 0,
                false
            )
            // Without a mixed controller, both branches below are skipped and the return falls
            // through to selectPhotoList.
            scene.videoImageMixedController?.let {
                if (LivePhotoChecker.isLivePhotoEnabledFlag()) {
                    if (photoModel != null && photoModel.isLivePhoto()) {
                        scene.chooseLivePhotoFragment?.onMediaSelected(photoModel, isSelected)
                    }
                }

                // The all-tab case takes precedence over the multi-photo check, and both need a
                // non-null photoModel.
                if (scene.enableAllTab() && photoModel != null) {
                    scene.chooseAllFragment?.onMediaSelected(photoModel, isSelected)
                    return it.selectVideoImageMedia(photoModel, isSelected, false, selectCallback)
                }
                if (ChooseSceneHelper.isMultiPhotoChooseScene(scene.chooseScene, scene.stickerSupportMultiPhotos) && photoModel != null) {
                    return it.selectVideoImageMedia(photoModel, isSelected, false, selectCallback)
                }
            }
            // selectPhotoList is set by onMediaSelectChanged, so this size reflects the last
            // reported list rather than necessarily including this pick.
            scene.selectPhotoList?.let {
                return if (it.isNotEmpty()) it.size else 1
            }
            return 1
        }
        return 0
    }

    override fun onSelectionReset() {
    }
}

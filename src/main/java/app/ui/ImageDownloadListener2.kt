/*
 * Handles media download callbacks for the edit-post page and then continues whatever the user
 * tapped before the download. Progress marks the page as downloading and feeds the loading dialog,
 * while failure and error clear that flag and show a close toast. On success, re-edit mode merges
 * downloaded files into the existing album entries, and other modes rebuild the album list from
 * the results. The loading dialog is then closed and the action chosen by clickSource runs: a
 * preview scene, a preview, or the launcher. clickSource is always reset to NO_CLICK at the end of
 * a successful, non-aborted run.
 */
package app.ui

import android.util.ArrayMap
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.edit.EditImageInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageFilterInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageStickerInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageSynthesisResult
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.creative.model.edit.SrcImageInfo
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel
import com.ss.android.ugc.aweme.shortvideo.editpost.EditPostedVideoPublishActivity
import com.ss.android.ugc.aweme.shortvideo.ui.ImagePublishPreviewScene
import com.ss.android.ugc.aweme.shortvideo.ui.scene.ImagePublishPreviewViewPagerScene

class ImageDownloadListener2(val publishPage: EditPostPageScene) : ImageDownloadListener {

    /**
     * The re-edit branch patches existing SingleImageData entries, and the other branch replaces
     * the whole image list.
     */
    override fun onSuccess(imageInfo: List<SrcImageInfo>) {
        if (EditModeUtils.isReEdit(this.publishPage.editModel)) {
            // all() is true for an empty list, which is why emptiness is checked separately below.
            val isAllLocalFiles = imageInfo.all {
                val path = it.path
                !path.isNullOrEmpty() && LocalFile(path).exists()
            }
            // Only the first entry is fetched, and only for the log line.
            val firstImagePath = ListUtils17.getOrNull(0, imageInfo)
            Logger11.log(
                "image_edit_post_scene",
                "reedit image downloadEnd size=${imageInfo.size} allExist=$isAllLocalFiles paths0=${firstImagePath?.path}"
            )
            // Aborts when any path is blank or missing on disk, or when nothing was downloaded.
            // The early return skips the dialog handling and the clickSource reset, so those keep
            // their current values.
            if (!isAllLocalFiles || imageInfo.isEmpty()) {
                this.publishPage.isDownloading = false
                this.publishPage.showCloseToast()
                return
            }
            // A null controller, model or imageList skips merging, but dialog handling and
            // dispatch still run.
            val controller = this.publishPage.photoModeController
            if (controller != null) {
                val albumData = controller.model?.imageAlbumData
                if (albumData != null && albumData.imageList != null) {
                    val albumData2 = controller.model?.imageAlbumData
                    val imageList = albumData2?.imageList ?: throw IllegalArgumentException("Required value was null.")
                    // Indexes downloads by remote URI, skipping blank ones. With duplicate URIs,
                    // the later info wins.
                    val linkedHashMap = LinkedHashMap<String, SrcImageInfo>()
                    imageInfo.forEach { info ->
                        val remoteUri = info.remoteUri
                        if (remoteUri != null && remoteUri.isNotEmpty()) {
                            linkedHashMap[remoteUri] = info
                        }
                    }
                    // Each album entry is matched first by remote URI, then by its id's position
                    // in controller.imageIds, then by its own index. Example: with 3 entries, 2
                    // downloads and no URI match, entry 2 fails index < size (2 < 2) and is left
                    // unchanged.
                    for ((index, data) in imageList.withIndex()) {
                        val remoteUri2 = data.srcImageInfo.remoteUri
                        val matched: SrcImageInfo? = if (!(remoteUri2 == null || remoteUri2.isEmpty())) {
                            linkedHashMap[remoteUri2]
                        } else {
                            null
                        }
                        if (matched != null) {
                            ImageAlbumIds.applySynthesisResult(data, matched)
                        } else if (index < imageInfo.size) {
                            val ids = controller.imageIds
                            val imageId = data.id
                            val indexOf = ids.indexOf(imageId)
                            // indexOf gives -1 for an unknown id, which falls outside the range
                            // and drops to the positional fallback. Example: an id at position 1
                            // uses download 1 even for entry 0.
                            val value = if (indexOf in 0..<imageInfo.size) {
                                ListProtector.get(imageInfo, indexOf)
                            } else if (index < imageInfo.size) {
                                ListProtector.get(imageInfo, index)
                            } else {
                                null
                            }
                            value?.let {
                                ImageAlbumIds.applySynthesisResult(data, it)
                            }
                        }
                    }
                }
            }
        } else {
            // Throws IllegalArgumentException when editModel is null. A null imageAlbumData leaves
            // nothing to rebuild.
            val editModel = requireNotNull(this.publishPage.editModel) { "Required value was null." }
            val imageAlbumData = editModel.imageAlbumData
            if (imageAlbumData != null) {
                // Builds one entry per download, in download order. Only the path, width and
                // height carry over, through the synthesis result, and every other field gets an
                // empty default.
                imageAlbumData.imageList = imageInfo.map {
                    val imageSynthesisResult = ImageSynthesisResult(it.path, it.width, it.height, 0, null, null, null, null, null)
                    val editImageInfo = EditImageInfo(
                        null, null, 0, 0, false, false, -1, -1.0f, null, null, null,
                        null, null, null, null, null, false, HashMap<String, String>(), false, null, null
                    )
                    val imageFilterInfo = ImageFilterInfo("", null, -1.0f, false, null, false, null, "")
                    val imageStickerInfo = ImageStickerInfo(ArrayList<StickerItemModel>(), null)
                    SingleImageData(
                        null, "", it, null, editImageInfo, imageFilterInfo, null, imageStickerInfo, null, imageSynthesisResult, null,
                        0, null, null, null, null, false, null, null, null, null, null
                    )
                }
            }
        }
        // The dialog is closed only if it is currently showing.
        val progressDialog = this.publishPage.loadingDialog
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss()
            DialogHelper2.dismissSafely(progressDialog)
        }
        this.publishPage.isDownloading = false
        // Set before dispatch, so the preview branch below always takes the bitmap-preview path.
        this.publishPage.useBitmapPreview = true
        if (this.publishPage.clickSource == CoverEntrySource.CLICK_PREVIEW_WITHOUT_IMAGE) {
            // Read before any scene is built and passed to the scene as its starting position.
            val previousPreviewPosition = this.publishPage.previewPosition
            val creativeModel = this.publishPage.editModel?.creativeModel
            val transientPostPageModel = creativeModel?.transientPostPageModel
            if (transientPostPageModel != null) {
                transientPostPageModel.timestamp = System.currentTimeMillis()
            }
            val creativeModel2 = this.publishPage.editModel?.creativeModel
            val postPageModel = creativeModel2?.postPageModel
            if (postPageModel != null) {
                postPageModel.previewEnterFrom = "edit_post_page"
            }
            // Builds parameters for the click_preview_entrance event. A null editModel yields
            // "mModel is null" for creation_id and shoot_way, and empty strings for the other
            // fields.
            val eventParams = EventParams7()
            eventParams.putString("original_resolution", this.publishPage.editModel?.getResolution() ?: "")
            val creationModel = this.publishPage.editModel
            eventParams.putString("creation_id", if (creationModel != null) creationModel.creationId else "mModel is null")
            eventParams.putString("enter_from", "edit_post_page")
            val shootWayModel = this.publishPage.editModel
            eventParams.putString("shoot_way", if (shootWayModel != null) shootWayModel.mShootWay else "mModel is null")
            val storyShootEntrance = this.publishPage.editModel?.avetParameter?.storyShootEntrance ?: ""
            eventParams.putString("shoot_entrance", storyShootEntrance)
            val uploadSourceType = this.publishPage.editModel?.uploadSourceType() ?: ""
            eventParams.putString("content_source", uploadSourceType)
            val contentTypeStr = this.publishPage.editModel?.contentTypeStr() ?: ""
            eventParams.putString("content_type", contentTypeStr)
            val draftModel = this.publishPage.editModel
            // putInt takes the value first and the key second. It writes 1 only for a non-null
            // model whose draft info says it is a draft.
            eventParams.putInt(if (draftModel != null && draftModel.creativeModel.draftInfoModel.isDraft) 1 else 0, "is_draft")
            eventParams.putString("route", "1")
            eventParams.putString("after_post", "1")
            eventParams.putString("preview_tab_name", if (this.publishPage.editModel?.isPhotoCreationMode == true) "preview_feed" else "preview_video")
            PublishParamsHolder.appendCommonParams(eventParams)
            val flagModel = this.publishPage.editModel
            // The event is tracked, and the preview opened, only when editModel is non-null at
            // both checks.
            if (flagModel != null) {
                PublishEventUtils.putFlags(flagModel, eventParams, true)
                eventParams.putString("is_from_top_entrance", "1")
                val editModel = this.publishPage.editModel
                if (editModel != null) {
                    EditPostTrackHelper.putEntryParams(editModel, eventParams)
                    EventTracker43.trackEventAll("click_preview_entrance", eventParams.params)
                    if (!this.publishPage.useBitmapPreview) {
                        this.publishPage.clickSource = CoverEntrySource.CLICK_PREVIEW_WITHOUT_IMAGE
                        this.publishPage.previewPosition = previousPreviewPosition
                        this.publishPage.prepareCaptions()
                        this.publishPage.handleCaptionsOrPublish()
                    } else {
                        // Trim is disabled and the preview is marked open before the scene is
                        // chosen. A scene opens only for an EditPostedVideoPublishActivity in
                        // photo mode, so in other cases the page is marked open without a scene.
                        this.publishPage.descriptionEditor.isShouldDisableTrim = true
                        this.publishPage.setPreviewOpen(true)
                        val activity = this.publishPage.mActivity
                        if (activity is EditPostedVideoPublishActivity) {
                            if (this.publishPage.isPhotoMode) {
                                // Maps the thumbnail transition name to a helper so the scene
                                // opens with a shared-element transition.
                                val transitionHelper = PhotoModePreviewTransitionHelper()
                                val transitionMap = ArrayMap<String, PhotoModePreviewTransitionHelper>()
                                transitionMap["transition_name_thumbnail"] = transitionHelper
                                val sharedElementConfig = SharedElementConfig(transitionMap)
                                // The full-page flag selects the view-pager scene; otherwise the
                                // single preview scene is used. Both get the same model, anchor
                                // data, permission (0 when missing), source tag, start position
                                // and hashtag length. Their close callback sets the preview back
                                // to closed.
                                if (PhotoModePreviewConfig.isFullPagePreviewEnabled()) {
                                    val previewModel = requireNotNull(this.publishPage.editModel)
                                    val anchorText = previewModel.creativeModel?.editPostModel?.anchorText
                                    val creativeModel4 = this.publishPage.editModel?.creativeModel
                                    val anchorUrlModel = creativeModel4?.editPostModel?.anchorUrlModel
                                    val creativeModel5 = this.publishPage.editModel?.creativeModel
                                    val permission = creativeModel5?.editPostModel?.permission ?: 0
                                    val str = ChartLogParamsProvider.defaultSourceTag
                                    val pureHashtagLength = this.publishPage.tagPanelController.hashtagHelper.getPureHashtagLength()
                                    val imagePublishPreviewScene = ImagePublishPreviewViewPagerScene(
                                        previewModel, anchorText, anchorUrlModel, permission, str, previousPreviewPosition,
                                        { this.publishPage.setPreviewOpen(false) }, { }, pureHashtagLength
                                    )
                                    activity.previewScene = imagePublishPreviewScene
                                } else {
                                    val previewModel2 = requireNotNull(this.publishPage.editModel)
                                    val anchorText2 = previewModel2.creativeModel?.editPostModel?.anchorText
                                    val creativeModel7 = this.publishPage.editModel?.creativeModel
                                    val anchorUrlModel2 = creativeModel7?.editPostModel?.anchorUrlModel
                                    val creativeModel8 = this.publishPage.editModel?.creativeModel
                                    val permission2 = creativeModel8?.editPostModel?.permission ?: 0
                                    val str2 = ChartLogParamsProvider.defaultSourceTag
                                    val pureHashtagLength2 = this.publishPage.tagPanelController.hashtagHelper.getPureHashtagLength()
                                    val imagePublishPreviewScene2 = ImagePublishPreviewScene(
                                        previewModel2, anchorText2, anchorUrlModel2, permission2, str2, previousPreviewPosition,
                                        { this.publishPage.setPreviewOpen(false) }, { }, false, pureHashtagLength2,
                                        fromEditPost = true
                                    )
                                    activity.previewScene = imagePublishPreviewScene2
                                }
                                // Opens whichever scene was just stored on the activity, with the
                                // shared-element options.
                                val scene = activity.previewScene
                                val sceneOptionsBuilder = SceneOptionsBuilder()
                                sceneOptionsBuilder.sharedElementConfig = sharedElementConfig
                                activity.openScene(scene, sceneOptionsBuilder.build())
                            }
                        }
                    }
                }
            }
        } else if (this.publishPage.clickSource == CoverEntrySource.CLICK_PREVIEW) {
            // A plain preview click reopens the preview at the stored position, anchored to its
            // trigger view.
            this.publishPage.openPreview(this.publishPage.previewPosition, this.publishPage.previewTriggerView)
        } else if (this.publishPage.clickSource == CoverEntrySource.CLICK_SELECT_COVER) {
            // The cover-select click hands the edit model and the preview root's current pixel
            // size to the launcher.
            EditPostedVideoLauncher.launch(this.publishPage.mActivity, this.publishPage.editModel, this.publishPage.previewRootView.width, this.publishPage.previewRootView.height, 0)
        }
        // Cleared so a later download callback does not repeat the same action.
        this.publishPage.clickSource = CoverEntrySource.NO_CLICK
    }

    /**
     * Leaves clickSource and the loading dialog as they are; only the flag and the toast change.
     */
    override fun onFailed() {
        this.publishPage.isDownloading = false
        this.publishPage.showCloseToast()
    }

    /**
     * Each tick re-marks the page as downloading, stores the fraction, and forwards it to the
     * dialog if one exists.
     */
    override fun onProgress(progress: Float) {
        this.publishPage.isDownloading = true
        this.publishPage.loadingProgress = progress
        this.publishPage.loadingDialog?.setProgress(progress, false)
    }

    /**
     * The code and message are ignored, so any error behaves exactly like onFailed.
     */
    override fun onError(i: Int, error: String) {
        onFailed()
    }
}

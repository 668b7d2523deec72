/*
 * Answers the media picker's selection callbacks for an MvChoosePhotoScene by reading and writing
 * that scene's state. The limit checks compare counts against the scene's maximums, taking them
 * from the videoImageMixedController's selected list or from lastVideoCount. The choice callbacks
 * update the scene's counters, selected lists and tab names, then refresh the UI and fire tracking
 * events. The controller keeps nothing but the scene reference, so the order of writes inside a
 * callback decides what later scene calls read.
 */
package app.ui

import android.util.Size
import android.view.View

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadServiceForEditPage
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel

internal class MvChooseSceneController(private val scene: MvChoosePhotoScene) : ChoosePhotoCallback {

    override fun isSelectionFull(): Boolean {
        // In these scenes fullness is judged by lastVideoCount, which onMediaChosen sets, instead
        // of by the mixed list.
        if (!ChooseSceneHelper.isChooseSceneAllowed(scene.chooseScene, false) && scene.chooseScene != 15) {
            if (scene.lastVideoCount >= scene.maxVideoSelectCount) {
                return true
            }
        } else {
            // Celebration mode counts every selected item, and a missing controller counts as 0.
            if (scene.isCelebrationMode()) {
                val fillSelectedListSize = scene.videoImageMixedController?.selectedMediaList?.size ?: 0
                if (fillSelectedListSize >= scene.maxVideoSelectCount) {
                    return true
                }
            } else {
                val selectedList = scene.videoImageMixedController?.selectedMediaList
                // A null or empty list is never full, even when maxVideoSelectCount is 0.
                if (selectedList?.isNotEmpty() == true) {
                    if (selectedList.size >= scene.maxVideoSelectCount) {
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun isLiveRecordingSelectionFull(): Boolean {
        // A missing controller or list yields -1, so the result is false unless
        // maxLiveRecordingsSelectCount is -1 or less.
        return (scene.videoImageMixedController?.selectedMediaList?.filter { it.isLiveRecording }?.size
            ?: -1) >= scene.maxLiveRecordingsSelectCount
    }

    /**
     * Photos may only fill the slots that the selected videos leave free.
     */
    override fun isPhotoSelectionFull(): Boolean {
        val selectedList = scene.videoImageMixedController?.selectedMediaList
        if (selectedList != null) {
            val selectedVideoCount = selectedList.filter { it.isVideo }.size
            // Videos use up photo slots: with maxPhotoSelectCount 10 and 3 videos selected, photos
            // are full at 7.
            if (selectedList.filter { it.isPhoto }.size >= scene.maxPhotoSelectCount - selectedVideoCount) {
                return true
            }
        }
        return false
    }

    override fun isVideoSelectionFull(): Boolean {
        val selectedList = scene.videoImageMixedController?.selectedMediaList
        if (selectedList != null) {
            if (selectedList.filter { it.isVideo }.size >= scene.maxVideoSelectCount) {
                return true
            }
        }
        return false
    }


    override fun initVideoImageMixed(): Boolean {
        return scene.tryInitVideoImageMixed()
    }

    override fun showToast(tips: String) {
        scene.toastMob(tips)
    }

    override fun onReset() {
    }

    override fun onMediaChosen(
        selectMediaList: List<TikTokMediaModel>?,
        thumbnailType: ThumbnailType,
        tikTokMediaModel: TikTokMediaModel?
    ) {
        // A null list counts as size 0.
        val size = selectMediaList?.size ?: 0
        // The event fires only when the list grew past the previous count, so removals send
        // nothing.
        if (scene.lastLiveRecordingsCount < size) {
            scene.updateSelectMediaForMob(null)
            scene.chooseVideoMediaEvent(
                selectMediaList,
                thumbnailType,
                tikTokMediaModel?.mediaRatio,
                tikTokMediaModel?.let { Size(it.width, it.height) },
                tikTokMediaModel
            )
        }
        // These must be written after the comparison above, or it would compare the size with
        // itself; lastVideoCount also feeds isSelectionFull.
        scene.lastVideoCount = size
        scene.lastLiveRecordingsCount = size

        // Written before the UI updates, and read by onLiveRecordingChosen's fallback return.
        scene.selectVideoList = selectMediaList
        scene.updateUIWhenChooseMedia(scene.hasSelectedMedia())
        scene.showOrHideSureText(selectMediaList)
        scene.showOrHideOneMinuteVideoHint(size)
        // If the layout preload service is not available, the call is skipped.
        if (scene.isEditorProMode().not()) {
            pluggableSpi(ILayoutPreloadServiceForEditPage::class.java)?.preloadLayoutFilesForUpload(
                scene,
                "upload"
            )
        }
    }

    override fun onLiveRecordingChosen(select: Boolean, tikTokMedia: TikTokMediaModel?, source: MediaSource3): Int {
        scene.firstSelect()
        tikTokMedia?.let {
            // The tab name is recorded under the media id before the rank update.
            scene.tabNameMap[it.id] = "live_recordings"
            scene.updateMaxSelectItemRank(select, tikTokMedia, source)
        }
        scene.maybeUpdateLiveRecordingsNewFlag(tikTokMedia)
        scene.chooseMediaViewModel?.resetState()
        // The controller's selectMedia result is returned when the all tab is enabled or the scene
        // is allowed; otherwise control falls through to the fallback.
        scene.videoImageMixedController?.let {
            if (scene.enableAllTab() && tikTokMedia != null) {
                scene.chooseAllFragment?.chooseMedia(tikTokMedia, select)
                return it.selectMedia(tikTokMedia, select, true, source)
            }
            if (ChooseSceneHelper.isChooseSceneAllowed(scene.chooseScene, false) && tikTokMedia != null) {
                return it.selectMedia(tikTokMedia, select, true, source)
            }
        }
        // Fallback count: 3 selected items give 3, and a null or empty list gives 1.
        return scene.selectVideoList?.takeIf { it.isNotEmpty() }?.size ?: 1
    }

    override fun onMediaSelected(mediaModel: MediaModel?) {
        // Special-type scenes hand the model to the mixed controller and return early, so none of
        // the steps after this branch run.
        if (MvTemplateUtils.isSpecialType(scene.chooseScene)) {
            scene.updateMixedController(mediaModel)
            return
        } else {
            mediaModel?.let {
                scene.updateSelectMediaForMob(1)
                TikTokMediaModel.fromMediaModel(scene.mediaModelFactory, it).let { itModel ->
                    scene.chooseVideoMediaEvent(
                        arrayListOf(TikTokMediaModel.fromMediaModel(scene.mediaModelFactory, it)),
                        ThumbnailType.THUMBNAIL,
                        itModel.mediaRatio,
                        Size(itModel.width, itModel.height),
                        it
                    )
                }
                scene.tabNameMap[it.id] = scene.getTabNameForCurrentPosition()
            }
        }
        // selectMediaModel holds at most one item: it is cleared, then only a non-null model is
        // added.
        scene.selectMediaModel.clear()
        mediaModel?.let {
            scene.selectMediaModel.add(it)
        }
        scene.chosenMediaType = 2
        scene.firstSelect()
        scene.processLibraryBeforeFinish()
        scene.maybeUpdateLiveRecordingsNewFlag(mediaModel)
    }

    override fun onSelectFinish(mediaSource: MediaSource3) {
        MvChoosePhotoScene.`initChooseListener$onSelectFinishInternal`(scene, mediaSource)
    }

    override fun canSelectMedia(mediaModel: MediaModel, source: MediaSource3): Boolean {
        // Without a scene context every media item is refused.
        val context = scene.sceneContext ?: return false
        val filePath = mediaModel.filePath
        if (ChooseCallbackChecker.check(source)) {
            // On this path a file matching the webp check is refused.
            if (MediaCheckUtil.isSupportedMedia(filePath, arrayOf("webp"))) {
                return false
            }
        } else {
            // A file this check rejects is refused. If privacy gating is on and child-mode saved
            // media is not disabled, the scene is also closed.
            if (MediaCheckUtil.checkMedia(context, filePath, "video_upload")) {
                if (UploadPrivacyGate.isPrivacyGated()) {
                    if (!ChildModeSavedMediaSetting.isChildModeSavedMediaDisabled()) {
                        scene.finishScene(false)
                    }
                }
                return false
            }
        }
        // With a cutSameController present, that controller decides; without one, any media that
        // got this far is allowed.
        scene.cutSameController?.let {
            return it.canSelect(scene.videoImageMixedController, mediaModel)
        } ?: return true
    }

    override fun canPreselect(source: MediaSource3, tikTokMediaModel: TikTokMediaModel): Boolean {
        return true
    }

    override fun onMediaUnselected(mediaModel: MediaModel) {
        scene.mobUnselectMedia(mediaModel, UnselectReason.UNSELECT_O)
    }

    override fun onPreview(tikTokMediaModel: TikTokMediaModel?, clickView: View) {
        // A null model is ignored. A repeated entry is blocked only in UGC template mode while a
        // preview is already open.
        if (tikTokMediaModel == null || (scene.isEnterPreviewing && scene.isUgcTemplateMode())) {
            return
        }
        scene.isEnterPreviewing = true
        if (scene.isEditorProReplace()) {
            // If the argument is missing or arguments is null, -1 is used.
            val durationMSValue = scene.arguments?.getLong("Key_replace_item_duration", -1L) ?: -1L
            scene.chooseMediaViewModel?.applyClipDuration(durationMSValue)
        }
        // The tab type and posted list are switched to live recordings before the preview index is
        // looked up.
        scene.chooseMediaViewModel?.let {
            it.selectedTabType = ChooseMediaMode.LIVE_RECORDINGS
            it.postMediaList(it.liveRecordingsList)
        }
        scene.previewIndex = scene.findTargetPreviewIndex(tikTokMediaModel)
        scene.isMixedPreview = false
        scene.enterPreviewScene(
            onSelect = {
                tikTokMediaModel.apply {
                    onMediaSelected(it.mediaModel)
                }
            },
            onSelectFinish = {
                scene.onSelectFinish(it)
            },
            onShowToast = {
                scene.toastMob(it)
            }
        )
        scene.maybeUpdateLiveRecordingsNewFlag(tikTokMediaModel)
    }
}

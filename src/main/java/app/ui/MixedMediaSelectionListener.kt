/*
 * Handles item events from the mixed video and image list of the media chooser scene. Unselecting
 * refreshes the hint and selection UI from the controller's remaining selection and logs the
 * unselect. Preview builds the media list for the preview page and pushes AlbumPreviewScene. All
 * state lives on the scene, and in the two template modes isEnterPreviewing blocks a second
 * preview while one is being entered.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel

class MixedMediaSelectionListener(private val scene: MvChoosePhotoScene) : MediaItemListener {
    override fun onUnselected(selectMedia: TikTokMediaModel?) {
        // When the controller or its selection is null, the UI updates are skipped but the
        // unselect is still logged.
        scene.videoImageMixedController?.selectedMedia?.run {
            scene.showOrHideOneMinuteVideoHint(size)
            scene.updateUIWhenChooseMedia(size > 0)
        }
        scene.mobUnselectMedia(selectMedia, UnselectReason.UNSELECT_X)
    }

    override fun onPreview(mediaItem: TikTokMediaModel?, clickView: View?) {
        if (scene.isEnterPreviewing && (scene.isUgcTemplateMode() || scene.isPhotoModeTemplateMode())) {
            return
        }
        if (scene.choosePhotoConfig.previewDisabled) {
            return
        }
        scene.run {
            isEnterPreviewing = true
            videoImageMixedController?.pauseAll()
            // isEnterPreviewing is already set and playback paused at this point, so a null item
            // or view returns with the flag still true.
            if (mediaItem == null || clickView == null) {
                return
            }

            // This failure path is the only one that resets isEnterPreviewing before returning.
            if (!MediaPlayabilityCache.checkPlayable(mediaItem, true)) {
                isEnterPreviewing = false
                return
            }
            val selectMediaList = videoImageMixedController?.selectedMedia ?: return

            if (choosePhotoConfig.dockConfig.showDockInPreviewPage) {
                videoImageMixedController?.previewList?.let { chooseMediaViewModel?.updateTemplateList(it) }
            }
            // In these special and template modes the preview gets the whole mixed list; otherwise
            // it gets only the selected media, and either list is copied into a new ArrayList
            // before posting.
            if (MvTemplateUtils.isSpecialScene(chooseScene) || isSoundSyncMode() || isUgcTemplateMode() || isAutoCutAnchorSoundSyncMode() || isPhotoModeTemplateMode()) {
                videoImageMixedController?.mixedMediaList?.let { mixedMediaList ->
                    chooseMediaViewModel?.run {
                        mediaTabType = ChooseMediaMode.MIXED
                        postMediaList(ArrayList(mixedMediaList))
                    }
                }
            } else {
                chooseMediaViewModel?.run {
                    mediaTabType = ChooseMediaMode.MIXED
                    postMediaList(ArrayList(selectMediaList))
                }
            }
            // selectIndex is treated as 1-based, so an item with selectIndex 3 opens the preview
            // at index 2.
            mixPreviewIndex = mediaItem.selectIndex - 1
            isMixedPreview = true

            val zh = MixedPreviewCallback(scene, mediaItem, mediaItem, clickView)
            mEventLogger.logPreviewEnter(shortVideoContext, mediaItem, mvId, shootWay, getTabNameForCurrentPosition(), albumCommonParams)

            push(AlbumPreviewScene::class.java, false, true, zh)
        }
    }

    override fun onScrolled(dx: Int, dy: Int) {
    }
}

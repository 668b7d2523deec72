/*
 * Handles a debounced tap on the auto-cut entry of the album preview page. When layout mode is
 * enabled it only shows a toast and logs the click; otherwise it records auto-cut as the origin on
 * the shared short-video context, writes highlight parameters taken from any online-video items,
 * and hands media to a ChooseItem pipeline. If the media recycler view's adapter has zero items,
 * it selects the item shown in the preview pager and launches with that one item. Otherwise it
 * launches with the whole media list. On both launch paths it saves record music first and logs
 * the entrance only when guide mode is on.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.preview.PreviewVideoScene
import com.ss.android.ugc.tiktok.lite.R

/**
 * albumScene supplies all page state read and written here; fromAlbum only feeds the shoot-way
 * check that decides guide-mode logging.
 */
class AutoCutPreviewListener(
    val albumScene: AlbumPreviewScene,
    val fromAlbum: Boolean
) : DebouncedClickListener(1100, 2) {

    override fun onDebouncedClick(view: View) {
        // In layout mode auto-cut does not start: the tap only shows a toast and logs, and no
        // context or selection state changes.
        if (albumScene.pageConfig.isEnabledLayoutMode) {
            val toastBuilder = CreativeToastBuilder()
            toastBuilder.messageRes(R.string.ehz)
            toastBuilder.isTuxToastLegacy(true)
            ToastHelper.show(view, 9005, toastBuilder)

            // The third argument is true unless every item in the media list is an image; it is
            // also true when the adapter or list is null, because null != true.
            UploadTracker.logEntranceClick(
                "preview_page",
                "autocut",
                albumScene.mediaAdapter?.mediaList?.all { it.isImage } != true,
                true
            )
        } else {
            // Marks auto-cut as the bottom-button origin and clears the editor-pro-in-album flag
            // before either launch path runs; each write is skipped if the context or model along
            // the chain is null.
            albumScene.shortVideoContext?.run {
                creativeModel?.eventData?.fromAlbumBottomBtn = "autocut"
                creativeFlowData?.editorProModel?.setFromEditorProEntranceInAlbum(false)
            }

            // Only online videos feed the highlight parameters; a null adapter or list gives an
            // empty list, so the clearing branch runs.
            val autoCutMedia = albumScene.mediaAdapter?.mediaList?.filter { it.isOnlineVideo } ?: emptyList()

            // Clears all four highlight fields so values from an earlier tap with online videos do
            // not carry over.
            if (autoCutMedia.isEmpty()) {
                albumScene.shortVideoContext?.run {
                    creativeModel?.initialModel?.highLightVideoParametersModel?.albumFragmentIds = emptyList()
                }
                albumScene.shortVideoContext?.run {
                    creativeModel?.initialModel?.highLightVideoParametersModel?.albumFragmentTypes = emptyList()
                }
                albumScene.shortVideoContext?.run {
                    creativeModel?.initialModel?.highLightVideoParametersModel?.fromLiveRecordingsAlbum = false
                }
                albumScene.shortVideoContext?.run {
                    creativeModel?.initialModel?.highLightVideoParametersModel?.publisherIdentity = ""
                }
            } else {
                // For example, two online videos with ids a and b and highlight types 1 and 2 give
                // ids [a, b], types ["1", "2"], the live-recordings flag true and publisher
                // identity anchor.
                albumScene.shortVideoContext?.run {
                    creativeModel?.initialModel?.highLightVideoParametersModel?.albumFragmentIds = autoCutMedia.map { it.id }.toMutableList()
                }
                albumScene.shortVideoContext?.run {
                    creativeModel?.initialModel?.highLightVideoParametersModel?.albumFragmentTypes = autoCutMedia.map { "${it.liveHighlightType}" }
                }
                albumScene.shortVideoContext?.run {
                    creativeModel?.initialModel?.highLightVideoParametersModel?.fromLiveRecordingsAlbum = true
                }
                albumScene.shortVideoContext?.run {
                    creativeModel?.initialModel?.highLightVideoParametersModel?.publisherIdentity = "anchor"
                }
            }

            // True only when the recycler's adapter exists and has zero items; a missing adapter
            // goes to the else branch and launches with mediaAdapter's list.
            val hasSelected =
                albumScene.mediaRecyclerView?.adapter != null && albumScene.mediaRecyclerView?.adapter?.itemCount == 0
            if (hasSelected) {
                // Nothing in the list: continue with the item currently shown in the preview pager
                val model =
                    (albumScene.previewPager?.adapter as? PreviewPagerAdapter)?.mediaItems?.getOrNull(albumScene.pendingPageIndex)
                // If pendingPageIndex is out of range or the pager adapter is not a
                // PreviewPagerAdapter, model is null and the tap does nothing further.
                if (model != null) {
                    val viewModel = albumScene.chooseMediaViewModel
                    val checker = albumScene.mediaSelectChecker
                    // A checker that rejects the item stops the tap before selection, so no event,
                    // logging or launch happens; a null checker lets it through.
                    if (checker != null && !checker.canSelect(model)) {
                        return
                    }
                    // Selects the item, then refreshes the cached scene for the current pager page
                    // (page 0 when the pager is null) if that scene is a PreviewVideoScene.
                    viewModel.selectMedia(model)
                    (albumScene.previewAdapter?.getCachedScene(albumScene.previewPager?.currentItem ?: 0) as? PreviewVideoScene)?.refreshPreview()

                    albumScene.sendPreviewPageEvent(listOf(model))
                    val guideMode = EpGuideUtils.isGuideEnabled(
                        albumScene.pageConfig.chooseSceneMode,
                        EpGuideUtils.checkShootWay(
                            albumScene.shortVideoContext?.shootWay,
                            fromAlbum
                        )
                    )
                    // Here the image flag comes from this one model, not from the whole list.
                    if (guideMode) {
                        UploadTracker.logEntranceClick(
                            "preview_page",
                            "autocut",
                            !model.isImage,
                            false
                        )
                    }

                    // Record music is saved before the chooser is built, on both launch paths.
                    albumScene.saveRecordMusic()
                    val chooser = ChooseItem()
                    // The download task is queued only for an online-video model; C2paReadTask is
                    // added on every launch.
                    if (model.isOnlineVideo) {
                        chooser.addTask(DownloadAllOnlineVideoTask(albumScene.sceneContext, albumScene))
                    }
                    chooser.addTask(C2paReadTask())
                    // The single model is wrapped in a new list, and the result goes to
                    // onSingleChoosePrepared rather than onChoosePrepared.
                    chooser.launch(arrayListOf(model), albumScene::onSingleChoosePrepared)
                }
            } else {
                // Shows the bottom docker and refreshes the current preview before sending the
                // event for the full media list.
                albumScene.showOrHideBottomDocker(true)
                (albumScene.previewAdapter?.getCachedScene(albumScene.previewPager?.currentItem ?: 0) as? PreviewVideoScene)?.refreshPreview()
                
                albumScene.sendPreviewPageEvent(albumScene.mediaAdapter?.mediaList)
                val guideMode = EpGuideUtils.isGuideEnabled(
                    albumScene.pageConfig.chooseSceneMode,
                    EpGuideUtils.checkShootWay(
                        albumScene.shortVideoContext?.shootWay,
                        fromAlbum
                    )
                )
                if (guideMode) {
                    UploadTracker.logEntranceClick(
                        "preview_page",
                        "autocut",
                        albumScene.mediaAdapter?.mediaList?.all { it.isImage } != true,
                        false
                    )
                }

                albumScene.saveRecordMusic()
                val chooser = ChooseItem()
                // Download is queued when any list item is an online video, the same test used to
                // build autoCutMedia above.
                if (autoCutMedia.isNotEmpty()) {
                    chooser.addTask(DownloadAllOnlineVideoTask(albumScene.sceneContext, albumScene))
                }
                chooser.addTask(C2paReadTask())
                // mediaList may be null here; it is passed as is, with onChoosePrepared as the
                // callback.
                chooser.launch(albumScene.mediaAdapter?.mediaList, albumScene::onChoosePrepared)
            }
        }
    }
}

/*
 * Handles a debounced tap on the auto-cut entry of the upload page. When the controller reports
 * isAutoCutAvailable it only shows a toast and logs; otherwise it clears the editor-pro-in-album
 * flag, notifies the callback of the current selection, maps each selected item to an
 * AutoCutMediaModel while counting AI items, and starts AutoCutLauncher.launchUpload with values
 * read from the video context. The AI counts reach onAutoCutLaunched only through the launch
 * callback, and guide-mode logging happens after the launch call.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed.VideoImageMixedController
import com.ss.android.ugc.tiktok.lite.R

class AutoCutUploadListener(
    val videoController: VideoImageMixedController,
    val fromAlbum: Boolean
) : DebouncedClickListener(1100, 2) {

    override fun onDebouncedClick(view: View) {
        // When isAutoCutAvailable is true, only a toast and a log with final flag true happen;
        // nothing is launched.
        if (videoController.isAutoCutAvailable) {
            val toastBuilder = CreativeToastBuilder()
            toastBuilder.messageRes(R.string.ehz)
            toastBuilder.isTuxToastLegacy(true)
            ToastHelper.show(view, 9005, toastBuilder)
            UploadTracker.logEntranceClick(
                "upload_page",
                "autocut",
                !videoController.getSelectedMedia().all { it.isImage },
                true
            )
        } else {
            videoController.videoContext?.run {
                creativeFlowData?.editorProModel?.setFromEditorProEntranceInAlbum(false)
            }

            videoController.callback?.notifyMediaChanged(videoController.getSelectedMedia())

            // Counters start at zero and are raised inside the map, so they are complete before
            // the callback passes them on; an item flagged as both AI photo and AI video raises
            // both counts.
            val aiContentParams = AiContentParams(0, 0, 0)
            val mediaModels = videoController.selectedMedia.map {
                if (it.isAiAlive) aiContentParams.apply { aiAliveCount++ }
                if (it.isAiPhoto) aiContentParams.apply { aiPhotoCount++ }
                if (it.isAiVideo) aiContentParams.apply { aiVideoCount++ }

                // panelView is force-unwrapped, so a null panel view throws here before any
                // launch.
                AutoCutMediaModel.map(videoController.panelView!!.context, it)
            }

            val shootWay = videoController.videoContext?.shootWay
            val sourceForPublishedHistory = videoController.videoContext?.shootSource
            val sourceType = videoController.videoContext?.publishSource
            val musicId = videoController.videoContext?.musicId
            val enterFrom = videoController.videoContext?.entranceSource
            // A missing publish edit model counts as not a draft.
            val isDraft = videoController.publishEditModel?.let { it.creativeModel.draftInfoModel.isDraft }
                ?: false

            // Inside run, createSizeSpec and onAutoCutLaunched resolve on the controller.
            videoController.run {
                AutoCutLauncher.launchUpload(
                    mediaModels = mediaModels,
                    fromPage = "upload_page",
                    shootWayForPostEdit =shootWay,
                    sourceForPublishedHistory = sourceForPublishedHistory,
                    isPhotoOnly = false,
                    sourceType = sourceType,
                    startPosition = 0,
                    musicId = musicId,
                    enterFrom = enterFrom,
                    fromMusicDetail = false,
                    skipEdit = false,
                    isDraft = isDraft,
                    sizeSpec = createSizeSpec(),
                    callback = { onAutoCutLaunched(aiContentParams) }
                )
            }

            // Logged with final flag false after the launch call, and only when guide mode and the
            // shoot-way check allow it.
            if (EpGuideUtils.isGuideEnabled(
                    videoController.guideMode,
                    EpGuideUtils.checkShootWay(
                        videoController.videoContext?.shootWay,
                        fromAlbum
                    )
                )
            ) {
                UploadTracker.logEntranceClick(
                    "upload_page",
                    "autocut",
                    !videoController.getSelectedMedia().all { it.isImage },
                    false
                )
            }
        }
    }
}

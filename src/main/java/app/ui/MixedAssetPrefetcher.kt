/*
 * Prefetches the mixed asset panel for automatic cutting from the chosen media. One pass sums a
 * duration, counts the videos and resolves each media path, and the paths go to
 * UploadFrameTaskManager. Then, if the host context is still held, it queries the effect platform
 * with those totals and an optional music id. Results go to AlbumPanelInfoListener.
 */
package app.ui

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.external.TemplateScene
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.effectmanager.effect.model.MixedAssetsQueryAdditionalParameters
import com.ss.android.ugc.effectmanager.effect.model.MixedAssetsRequestBodyInfo

suspend fun CutOptimizedVideoChosenHandler.preFetchMixedAssetPanelInfo(
    mediaModels: List<MediaModel>,
    shortVideoContext: ShortVideoContext?,
    session: String
) {
    val totalDuration = IntHolder()
    val videoCount = IntHolder()
    val context = ContextHolder.getContext()

    val assetsPaths = mediaModels
        .map { model ->
            totalDuration.element = totalDuration.element + when {
                model.isVideo() -> {
                    videoCount.element++
                    model.duration.toInt()
                }
                // 图片按固定时长计入
                else -> 3000
            }

            val path = model.originLocalUriPath.run {
                // Content URIs are resolved to a file path only when an app context is available;
                // otherwise the original string is kept.
                if (this.isContentUriString() && context != null) {
                    context.resolveUriPath(this.parseUri())
                } else {
                    this
                }
            }

            path
        }
        .run { UploadFrameTaskManager.uploadPaths(this) }

    contextRef.get()?.also { hostContext ->
        val effectPlatform = EffectPlatformFactory.create(hostContext, null)
        val panelParams = TemplateSceneHelper.getSceneParams(TemplateScene.AUTO_CUT)

        // Holds a single pair of video count and non-video count, so 2 videos among 3 media yield
        // (2, 1).
        val mediaRatios: List<Pair<Int, Int>> = listOf(Pair(videoCount.element, mediaModels.size - videoCount.element))

        val musicId: String? = shortVideoContext?.creativeModel?.musicBuzModel
            .run {
                val musicOrigin = this?.musicOrigin
                // The music id is sent only for the listed origins; any other origin, or a missing
                // music model, sends null.
                if (musicOrigin in listOf("""single_song""",
                        """shoot_page_recommend""",
                        """shoot_page_recommend_favourite""",
                        """shoot_page_recent""",
                        """shoot_page_search""",
                        """edit_page_recommend""",
                        """edit_page_recommend_favourite""",
                        """edit_page_recent""",
                        """edit_page_search""")) {
                    shortVideoContext?.creativeModel?.musicBuzModel?.getMusicId()
                } else {
                    null
                }
            }

        effectPlatform.fetchAssetPanelWithMix(
            mixedAssetsQueryAdditionalParameters = MixedAssetsQueryAdditionalParameters(panelParams, "2", null),
            panelName = "editing_assets",
            timeoutSeconds = 0,
            imageResizeLongSide = 0,
            mixedAssetsRequestBodyInfo = MixedAssetsRequestBodyInfo(
                null, "editing_assets", mediaRatios, null, null,
                null, null, totalDuration.element, null, null, null, assetSceneId, null, null, null, null, null, null,
                null, musicId, null, null, null, null, "", "", "",
                MixedAssetsExtraParamsProvider(session, assetsPaths), true, null, ""
            ),
            isParallel = false,
            listener = AlbumPanelInfoListener(this)
        )
    }
}

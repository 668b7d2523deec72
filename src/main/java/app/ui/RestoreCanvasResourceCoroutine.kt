/*
 * Restores a quick-forward canvas by starting two downloads in parallel, the forward video and an
 * animation resource package, each only when its local path is missing. Their results update the
 * canvas source list and the filter's animation path and effect id. If anything changed and
 * projectPath is valid, the project is loaded into an editor, the new paths are applied to its
 * main track, and the editor's last call gives the final path. Otherwise projectPath passes
 * through unchanged to the callback.
 */
package app.ui

import com.ss.android.ugc.aweme.canvas.CanvasFilterParam
import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.creative.model.forward.ForwardVideo

private suspend fun DefaultContextHolder.restoreCanvasResource(
    gifPath: String?,
    filterInfo: CanvasFilterParam,
    callback: ThreeArgCallback<Boolean, Boolean, String?, Unit>,
    projectPath: String,
    canvasVideoData: CanvasVideoData,
    forwardVideo: ForwardVideo
) {
    Trace.beginSection("QuickForwardResolver@8d5d.restoreCanvasResource\$1")
    val refreshRequired = BooleanHolder()

    // 并发下载原视频和资源包
    val downloadVideoTask = if (gifPath != null &&
        !CacheCleaner2.isExistingLocalPath(gifPath)
    ) {
        // The condition tests gifPath, but the download fetches the forward video.
        startAsync {
            downloadQuickForwardVideo(
                forwardVideo
            )
        }
    } else {
        null
    }

    val filterZipPath = filterInfo.animPath
    val animAssetTask = if (filterZipPath != null &&
        !CacheCleaner2.isExistingLocalPath(filterZipPath)
    ) {
        startAsync(block = QuickDownloadStyleCoroutine(null))
    } else {
        null
    }

    // 处理原视频下载
    val downloadVideoResult = downloadVideoTask?.await()
    // Both tasks start before either is awaited, so the downloads overlap; a null result leaves
    // sourceInfo untouched.
    if (downloadVideoResult != null) {
        refreshRequired.element = true
        canvasVideoData.sourceInfo = ThreeArgUtils.asList(arrayOf(downloadVideoResult.downloadPath))
    }

    // 处理资源包下载
    val effectResult = animAssetTask?.await()
    if (effectResult != null) {
        refreshRequired.element = true
        val effect = effectResult.effect
        // A missing effect or unzip path becomes an empty string, not null.
        filterInfo.animPath = effect?.unzipPath?.let { it } ?: ""
        filterInfo.effectId = effect?.effect_id?.let { it } ?: ""
    }

    // The callback's first argument is always true.
    val isLater = true
    val hasChanged = refreshRequired.element
    val finalProjectPath = if (refreshRequired.element) {
        // accessing the config runs the resolver's one-time setup
        ForwardResolverConfig.config
        // Empty-string fallbacks keep the paths non-null when a download did not run.
        val videoPath = canvasVideoData.sourceInfo?.firstOrNull() ?: ""
        val gifPath = filterInfo.animPath ?: ""

        // An invalid project path is returned unchanged even when the data changed.
        val path = if (ProjectPathUtils.isValid(projectPath)) {
            val movieEditor = EditorFactory2.createEditor()
            movieEditor.LJIIL(projectPath)
            val movie = movieEditor.LJIIIIZZ()
            // A null movie, missing main track or empty list skips the path updates without error.
            movie?.mainTrack?.let { it.LJIIZILJ().getOrNull(0) }?.apply {
                LJIJJLI().LIZIZ().LJIIIIZZ(videoPath)
                LJJIIJ().firstOrNull()?.LIZIZ()?.LIZIZ()?.LJIIIIZZ(gifPath)
            }

            movieEditor.LIZJ()

            movieEditor.LJ()
            movieEditor.LJIILL()
        } else {
            projectPath
        }
        path
    } else {
        projectPath
    }

    callback(isLater, hasChanged, finalProjectPath)
    Trace.endSection("QuickForwardResolver@8d5d.restoreCanvasResource\$1")
}

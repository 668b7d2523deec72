/*
 * Downloads a forward video through the download dispatcher with a factory config made with
 * needRemove set, inside a trace section; it is internal so the quick-forward canvas restore can
 * call it.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.forward.ForwardVideo

internal suspend fun downloadQuickForwardVideo(forwardVideo: ForwardVideo): DownloadVideoResult? {
    Trace.beginSection("QuickForwardResolver@8d5d.restoreCanvasResource\$1\$downloadVideoTask\$1")
    val downloadVideoResult =
        AsyncExecutorEngine.execute(
            DownloadDispatcher(),
            DownloadVideoParams(
                forwardVideo,
                DownloadConfigFactory.createConfig(forwardVideo, needRemove = true)
            )
        )
    Trace.endSection("QuickForwardResolver@8d5d.restoreCanvasResource\$1\$downloadVideoTask\$1")
    return downloadVideoResult
}

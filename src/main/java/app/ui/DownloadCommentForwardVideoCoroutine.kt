/*
 * Downloads the video of a forwarded media item for the normal comment-forward style through the
 * download dispatcher, with a factory config made with needRemove set, bracketed by a trace
 * section.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia

private suspend fun downloadCommentForwardVideo(forwardMedia: ForwardMedia): DownloadVideoResult? {
    Trace.beginSection("CommentForwardResolver@871e.prepareForwardResNormalStyle\$1\$downloadVideoTask\$1")
    val downloadVideoResult =
        AsyncExecutorEngine.execute(
            DownloadDispatcher(),
            DownloadVideoParams(
                forwardMedia.video,
                DownloadConfigFactory.createConfig(forwardMedia.video, needRemove = true)
            )
        )
    Trace.endSection("CommentForwardResolver@871e.prepareForwardResNormalStyle\$1\$downloadVideoTask\$1")
    return downloadVideoResult
}

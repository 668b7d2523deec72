/*
 * Downloads the first image URL into the context's cache directory and suspends until the
 * completion listener resumes the continuation with a DownloadResult. With a null or empty list it
 * returns null without downloading.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.download.component_api.DownloadServiceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 把图片列表中的第一张下载到缓存目录；列表为空时返回 null。
 */
class ImagePostPathFetcher(
    private val view: View,
    private val imageUrls: List<String>?
) : suspend (CoroutineScope) -> DownloadResult? {

    override suspend fun invoke(scope: CoroutineScope): DownloadResult? {
        TraceLogger.begin("ImagePostKt@2b52.imagePostSuspend\$path\$1")
        val context = view.context
        val firstImageUrl = imageUrls?.firstOrNull()

        val output = if (firstImageUrl != null) {
            val cacheDirectory = context.getCacheDirectory().path
            // The name combines the URL's hash and the current millis, e.g. hash -42 at 1000 ms
            // gives tako_-421000.jpg, so repeated downloads of one URL get separate files.
            val tempFile = "tako_${firstImageUrl.hashCode()}${System.currentTimeMillis()}.jpg"

            // Only the completion listener receives the continuation, and nothing here resumes it,
            // so this coroutine stays suspended until that listener does.
            suspendCancellableCoroutine<DownloadResult> { cancellableContinuation ->
                DownloadServiceManager.getDownloadService()
                    .with(firstImageUrl)
                    .apply {
                        fileName = tempFile
                        saveDir = cacheDirectory
                        completionListener = DownloadContinuationListener(cancellableContinuation)
                    }
                    .enqueue()
            }
        } else {
            null
        }

        TraceLogger.end("ImagePostKt@2b52.imagePostSuspend\$path\$1")
        return output
    }
}

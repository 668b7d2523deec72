/*
 * Holds the arguments of a download whose file asked for a retry. When invoked, it runs that retry
 * between matching begin and end trace markers.
 */
package app.ui

import com.ss.android.socialbase.downloader.depend.AbsDownloadListener
import com.ss.android.socialbase.downloader.model.DownloadInfo
import kotlin.coroutines.Continuation

class DownloadSuccessLambda(
    private val continuation: Continuation<Result<DownloadInfo>>,
    private val url: String,
    private val type: EoyResourceManager.EoyResourceType,
    private val urlList: List<String>?,
    private val listener: AbsDownloadListener?
) {
    suspend operator fun invoke() {
        TraceLogger.begin("EoyResourceDownloader@603b.createDownloadListener\$1\$onSuccessed\$1")
        // The suspending retry finishes first; its Result then goes to resumeContinuation together
        // with the continuation the first download was waiting on.
        resumeContinuation(EoyResourceDownloader.retryDownload(url, type, urlList, listener), continuation)
        TraceLogger.end("EoyResourceDownloader@603b.createDownloadListener\$1\$onSuccessed\$1")
    }
}

/*
 * Holds the arguments for a retry started by the listener that forwards callbacks to the caller's
 * listener. When invoked, it runs the retry between matching begin and end trace markers.
 */
package app.ui

import com.ss.android.socialbase.downloader.depend.AbsDownloadListener
import com.ss.android.socialbase.downloader.model.DownloadInfo
import kotlin.coroutines.Continuation

class DownloadSuccessNestedLambda(
    private val continuation: Continuation<Result<DownloadInfo>>,
    private val url: String,
    private val type: EoyResourceManager.EoyResourceType,
    private val urlList: List<String>?,
    private val listener: AbsDownloadListener?
) {
    suspend operator fun invoke() {
        TraceLogger.begin("EoyResourceDownloader@603b.createDownloadListener\$2\$onSuccessed\$1")
        // The same non-null listener goes into the retry, so it hears that download too. The
        // retry's Result is handed with the original continuation to resumeContinuation.
        resumeContinuation(EoyResourceDownloader.retryDownload(url, type, urlList, listener), continuation)
        TraceLogger.end("EoyResourceDownloader@603b.createDownloadListener\$2\$onSuccessed\$1")
    }
}

/*
 * Runs one more download of the same URL, type, backup list and listener between matching begin
 * and end trace markers.
 */
package app.ui

import com.ss.android.socialbase.downloader.depend.AbsDownloadListener

class RetryDownloadLambda(
    private val url: String,
    private val type: EoyResourceManager.EoyResourceType,
    private val urlList: List<String>?,
    private val listener: AbsDownloadListener?
) {
    suspend operator fun invoke() {
        TraceLogger.begin("EoyResourceDownloader@603b.createDownloadListener\$handleRetry\$1")
        LogUtil.i(LogTagEOY, "EoyResourceDownloader", "[Retry] Starting retry download for URL: $url")
        // isFirstAttempt false leaves the counter for this url and type unchanged, so the
        // one-retry limit still applies.
        EoyResourceDownloader.downloadResource(url, type, urlList, listener, isFirstAttempt = false)
        TraceLogger.end("EoyResourceDownloader@603b.createDownloadListener\$handleRetry\$1")
    }
}

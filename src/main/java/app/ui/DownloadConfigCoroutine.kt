/*
 * Downloads every icon URL of one config in parallel on the IO dispatcher and reports which URLs
 * failed.
 */
package app.ui

import com.ss.android.ugc.aweme.hometab.base.tabicon.dto.TabIconViewConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.downloadConfigCoroutine(
	config: TabIconViewConfig,
	downloader: TabIconCache,
	forceRefresh: Boolean,
): DownloadResult {
	TraceLogger.begin("TabIconExtsKt@747f.download\$4")
	val urls = getIconUrls(config)
	// A config without URLs counts as a failure but lists no failed URLs.
	if (urls == null) {
		return DownloadResult(false, emptyList(), null).also {
			TraceLogger.end("TabIconExtsKt@747f.download\$4")
		}
	}
	
	// awaitAll keeps input order, so failedUrls follows getIconUrls order; e.g. URLs a, b, c with
	// b failing give [b] and isSuccess false.
	val downloadResults = urls.map { url ->
		async(Dispatchers.IO) {
			downloadUrlCoroutine(url, downloader, forceRefresh)
		}
	}.awaitAll()
	
	val failedUrls = downloadResults
		.filter { !it.second }
		.map { it.first }
	
	return DownloadResult(
		isSuccess = failedUrls.isEmpty(),
		failedUrls = failedUrls,
		tabPosition = null,
	).also {
		TraceLogger.end("TabIconExtsKt@747f.download\$4")
	}
}

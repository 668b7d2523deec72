/*
 * Downloads one URL through the cache, then pairs the URL with its boolean result so that failures
 * can be listed by URL.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.downloadUrlCoroutine(
	url   : String,
	downloader: TabIconCache,
	forceRefresh: Boolean,
): Pair<String, Boolean> {
	TraceLogger.begin("TabIconExtsKt@747f.download\$4\$downloadResults\$1\$1")
	val result = downloader.downloadUrl(url, forceRefresh)
	TraceLogger.end("TabIconExtsKt@747f.download\$4\$downloadResults\$1\$1")
	return url to result
}

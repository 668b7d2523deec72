/*
 * Downloads the top and bottom icon configs of one info concurrently, each through
 * downloadConfigAllCoroutine, and merges them into one result with no tab position.
 */
package app.ui

import com.ss.android.ugc.aweme.hometab.base.tabicon.dto.TabDynamicIconInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.downloadInfoAllCoroutine(
	info: TabDynamicIconInfo,
	downloader: TabIconCache,
	forceRefresh: Boolean,
): DownloadResult {
	TraceLogger.begin("TabIconExtsKt@747f.download\$2\$downloadAll\$2")
	// Null configs are dropped; if both are null nothing is downloaded and the result succeeds.
	val configs = listOf(info.topTabIconConfig, info.bottomTabIconConfig).filterNotNull()
	val results = configs.map { config ->
		async(Dispatchers.IO) {
			downloadConfigAllCoroutine(config, downloader, forceRefresh)
		}
	}.awaitAll()
	
	// Failed URLs are concatenated top first, then bottom.
	val failedUrls = mutableListOf<String>()
	// A config with no URLs adds nothing here but still makes the merged result fail.
	results.forEach { result ->
		failedUrls += result.failedUrls
	}
	
	// An empty result list counts as success
	return DownloadResult(
		isSuccess = results.all { it.isSuccess }.takeIf { results.isNotEmpty() } ?: true,
		failedUrls = failedUrls,
		tabPosition = null,
	).also {
		TraceLogger.end("TabIconExtsKt@747f.download\$2\$downloadAll\$2")
	}
}

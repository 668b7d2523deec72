/*
 * Chooses what to download for an info. If enabledLazy is off, or findConfig returns null, every
 * config of the info is downloaded. Otherwise only the found config is downloaded, and its result
 * is tagged with the tab position for info.tabKey.
 */
package app.ui

import com.ss.android.ugc.aweme.hometab.base.tabicon.dto.TabDynamicIconInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun CoroutineScope.downloadInfoCoroutine(
	info: TabDynamicIconInfo,
	downloader: TabIconCache,
	forceRefresh: Boolean,
): DownloadResult {
	TraceLogger.begin("TabIconExtsKt@747f.download\$2")
	if (!enabledLazy.value) {
		return coroutineScope {
			downloadInfoAllCoroutine(info, downloader, forceRefresh)
		}.also {
			TraceLogger.end("TabIconExtsKt@747f.download\$2")
		}
		
	}
	
	val config = findConfig(info)
	if (config == null) {
		return coroutineScope {
			downloadInfoAllCoroutine(info, downloader, forceRefresh)
		}.also {
			TraceLogger.end("TabIconExtsKt@747f.download\$2")
		}
	}
	
	// This is the only path that sets tabPosition; both fallbacks leave it null.
	return coroutineScope {
		downloadConfigCoroutine(config, downloader, forceRefresh)
	}.let { result ->
		DownloadResult(
			isSuccess = result.isSuccess,
			failedUrls = result.failedUrls,
			tabPosition = getTabPosition(info.tabKey),
		)
	}.also {
		TraceLogger.end("TabIconExtsKt@747f.download\$2")
	}
}

/*
 * Runs downloadConfigCoroutine in its own nested coroutineScope, bracketed by trace begin and end
 * markers, so each config download started by downloadInfoAllCoroutine is traced separately.
 */
package app.ui

import com.ss.android.ugc.aweme.hometab.base.tabicon.dto.TabIconViewConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun CoroutineScope.downloadConfigAllCoroutine(
	config: TabIconViewConfig,
	downloader: TabIconCache,
	forceRefresh: Boolean,
): DownloadResult {
	TraceLogger.begin("TabIconExtsKt@747f.download\$2\$downloadAll\$2\$results\$1\$1")
	// coroutineScope returns only after all child downloads finish, so the end marker follows
	// them.
	return coroutineScope {
		downloadConfigCoroutine(config, downloader, forceRefresh)
	}.also {
		TraceLogger.end("TabIconExtsKt@747f.download\$2\$downloadAll\$2\$results\$1\$1")
	}
}

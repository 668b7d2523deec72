/*
 * Launches downloadIcon for the info with forceRefresh true in the manager's scope, returning
 * before the download ends.
 */
package app.ui

import com.ss.android.ugc.aweme.hometab.base.tabicon.dto.TabDynamicIconInfo
import kotlinx.coroutines.launch

fun IconFileManager.reDownloadIcon(info: TabDynamicIconInfo) {
	coroutines.launch {
		TraceLogger.begin("IconFileManager@af01.reDownloadIcon\$1")
		downloadIcon(info, forceRefresh = true)
		TraceLogger.end("IconFileManager@af01.reDownloadIcon\$1")
	}
}

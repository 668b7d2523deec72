/*
 * Launches the pending-icon download in the manager's scope, so the caller is not blocked.
 */
package app.ui

import kotlinx.coroutines.launch

fun TabIconManager.onChangeAppTheme() {
	coroutines.launch {
		TraceLogger.begin("TabIconManager@2abf.onChangeAppTheme\$1")
		iconFileManagerLazy.value.downloadPendingIcons(infos)
		TraceLogger.end("TabIconManager@2abf.onChangeAppTheme\$1")
	}
}

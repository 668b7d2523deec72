/*
 * Outcome of a download: overall success, failed URLs and optional tab.
 */
package app.ui

data class DownloadResult(
	val isSuccess: Boolean,
	val failedUrls: List<String>,
	val tabPosition: TabPosition?,
)

/*
 * Task output with download item results, empty by default, and an extra string, also empty by
 * default.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.DownloadItemResult

data class AigcArchDownloadListTaskOutput(
    val downloadResults: List<DownloadItemResult> = emptyList(),
    val extra: String = ""
)

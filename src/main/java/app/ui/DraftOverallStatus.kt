/*
 * Holds a creation's aggregated progress, task status and reporting source.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source

data class DraftOverallStatus(
    val creationId: String = "",
    val progress: Float = 0f,
    val status: AigcTaskStatus = AigcTaskStatus.NONE,
    val source: Source = Source.EDITOR_PRO,
)

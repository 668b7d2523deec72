package app.ui

import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel

/**
 * What the AIGC offline processing page shows: the offline model and creation it works on, the
 * server task's id, when generation started, the seconds shown as progress, the seconds still to
 * wait, and whether a paywall stands before it.
 */
data class AIGCOfflineState(
    val offlineModel: AIGCOfflineModel? = null,
    val creationId: String? = null,
    val taskId: String? = null,
    val startMillis: Long = 0L,
    val progressSeconds: Int = 0,
    val remainingSeconds: Int? = null,
    val hasPaywall: Boolean = false,
)

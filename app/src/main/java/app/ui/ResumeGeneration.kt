/*
 * Edit navigation event to resume a task, carrying its id, the waiting time already elapsed, and
 * nullable models.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel
import com.ss.android.ugc.aweme.creative.model.CreativeInfo

data class ResumeGeneration(val taskId: String?, val elapsedWaitingTime: Long, val model: AIGCOfflineModel?, val creativeInfo: CreativeInfo?) : BaseEditNavigationEvent()

/*
 * Reports ad task events for a watch-video trigger through the incentive ad service. When the
 * trigger carries extraParams, one event is sent per pair, keyed by that pair's first value.
 * Otherwise a single event is sent from extraParam, keyed by extraKey.
 */
package app.ui

import com.bytedance.incentive.taskevent.watchvideo.AdWatchVideoTaskTrigger
import com.bytedance.touchpoint.api.service.IIncentiveAdService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

suspend fun handlePrefetch(taskTrigger: AdWatchVideoTaskTrigger) {
    // A null extraParams counts as empty here. In both branches completedTimes falls back to 0 and
    // taskId to an empty string, and nothing is sent if the service lookup returns null.
    if (taskTrigger.extraParams.isNullOrEmpty() != true) {
        taskTrigger.extraParams?.forEach {
            pluggableSpi(IIncentiveAdService::class.java)?.reportAdEvent(
                    it.second.completedTimes ?: 0,
                    it.second.taskId.orEmpty(),
                    it.second.engagementType, it.first)
        }
    } else {
        taskTrigger.extraParam?.also {
            pluggableSpi(IIncentiveAdService::class.java)?.reportAdEvent(
                    it.completedTimes ?: 0,
                    it.taskId.orEmpty(),
                    it.engagementType,
                    taskTrigger.extraKey)
        }
    }
}

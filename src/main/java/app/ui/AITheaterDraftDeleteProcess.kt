/*
 * Deletes a theater generation task by its client and server ids through the located task service,
 * and does nothing when no service is found.
 */
package app.ui

import com.ss.android.ugc.aweme.aikit.api.common.AITaskService
import com.ss.android.ugc.aweme.theater.model.AITheaterGenerationModel
import app.ui.AIKitServiceLocator

object AITheaterDraftDeleteProcess {
    suspend fun processLocalDraftDeleted(viewData: AITheaterGenerationModel) {
        // runCatching drops any exception from the lookup or the deletion, so the caller never
        // sees a failure.
        runCatching {
            val aiTaskService: AITaskService? = AIKitServiceLocator.getTaskService()
            if (aiTaskService == null) {
                return@runCatching
            }
            aiTaskService.deleteTask(
                viewData.clientTaskId,
                viewData.getServerTaskId()
            )
        }
    }
}

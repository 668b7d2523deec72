/*
 * Handles the server's answer to an image-to-video edit task. It rejects a response without a task
 * id, caches remaining quota through the pluggable external service, stores a copy of the draft
 * task info with the server task id and creation id, and then records the link between task id and
 * creation id. Trace begin and end calls are paired on every path that returns normally.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.I2VServerTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.net.CreateTaskResponse
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService

/**
 * The result is null when the response has no task id, and Unit once the task has been updated.
 */
suspend fun editI2VRequestServerLambda(response: CreateTaskResponse, task: EditI2VServerTask, input: TaskInput?): Unit? {
    TraceSection.begin("EditI2VServerTask@cf5c.stepRequestServer${'$'}3")
    val taskId = response.taskId
    // A missing task id is reported with code -47373 and ends the flow. The trace section is
    // closed before the early return so it is not left open.
    if (taskId == null) {
        task.reportError(-47373, "generate server task id null", null, null)
        TraceSection.end("EditI2VServerTask@cf5c.stepRequestServer\$3")
        return null
    }
    val remainQuotas = response.remainQuotas
    if (remainQuotas != null) {
        val quota = CollectionUtils.elementOrNull(remainQuotas)
        if (quota != null) {
            val service = pluggableSpi(IExternalService::class.java)
            if (service != null) {
                val aigcQuotaService = service.getAIGCQuotaService()
                if (aigcQuotaService != null) {
                    val source = task.draftTask.source
                    // If the draft has no source, or that source holds none, a fallback key is
                    // used in place of skipping the cache.
                    aigcQuotaService.cacheQuota(source?.source ?: "", quota.quota, quota.quotaRemain)
                }
            }
        }
    }
    // copy of the draft task info with the server task id and creation id set
    task.updateTaskInfoLocked(
       TaskInfo.copyWithDefaults(
            task.draftTask,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        10,
        null,
        null,
        null,
        0,
        null,
        null,
        null,
        0,
        null,
        null,
        null,
        0L,
        taskId,
        0L,
        null,
        (input as I2VServerTaskInput).aiCreationId,
        null,
        0,
        null,
        249560959
    ))
    // The cast to I2VServerTaskInput already ran during the update above, so a null or other input
    // type throws there, before anything is stored here.
    val aiCreationId = (input as I2VServerTaskInput).aiCreationId
    // The mapping from task id to creation id is only stored when both are non-empty.
    if (taskId.length != 0 && aiCreationId.length != 0) {
        PublishIdCache.keva.storeString(taskId, aiCreationId)
    }
    TraceSection.end("EditI2VServerTask@cf5c.stepRequestServer${'$'}3")
    return Unit
}

/*
 * Runs after the server answers a create-task request for an AI creation task. If the response
 * carries a quota entry and a quota service and draft source are present, it caches the remaining
 * quota for that source. Then it replaces the task info with a copy of the draft that holds the
 * server task id. The whole body sits inside one trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.net.CreateTaskResponse

/**
 * There is no early return, so the trace section opened at the start is always closed at the end.
 */
suspend fun aiCreationRequestServerLambda(response: CreateTaskResponse, task: AICreationServerTask) {
    TraceSection.begin("AICreationServerTask@593.stepRequestServer${'$'}3")

    val remainQuotas = response.remainQuotas
    // Any missing link in the chain (no quota list, no element, no service, no source) only skips
    // caching; the task info update below still runs.
    if (remainQuotas != null) {
        val quota = CollectionUtils.elementOrNull(remainQuotas)
        if (quota != null) {
            val service = QuotaServiceFactory.aiQuotaService()
            if (service != null) {
                val source = task.draftTask.source
                if (source != null) {
                    service.cacheQuota(source, quota.quota, quota.quotaRemain)
                }
            }
        }
    }
    // copy of the draft task info with the server task id set
    task.updateTaskInfo(
     TaskInfo.copyWithDefaults(
        task.draftTask,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        10 ,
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
        response.taskId,
        0L,
        null,
        null,
        null,
        0,
        null,
        266338175
    ))
    // Closes the section opened at the start, with the same name, after the task info has been
    // updated.
    TraceSection.end("AICreationServerTask@593.stepRequestServer${'$'}3")
}

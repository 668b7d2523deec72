/*
 * Quota child upload task: run marks the draft as started at the QUOTA step, calls
 * notifyTaskUpdated, then runs the quota continuation on the launch context.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.CommonAigcQuotaInput
import kotlinx.coroutines.withContext

class QuotaTask : AbstractChildUploadTask<CommonAigcQuotaInput, CommonAigcQuotaOutput>() {

    val gate = CreationRemoteRepository()

    val sceneType: String = ChildTaskType.QUOTA.type

    override fun getScene(): String = sceneType

    override fun getTaskType(): String = "quota"

    suspend fun runQuota(input: CommonAigcQuotaInput) {
        updateTaskInfoLocked(
            draft.copy(
                taskStatus = "STARTED",
                stepType = "QUOTA",
                source = input.source,
                resourceId = input.commonParentTaskInput?.resourceId ?: "",
                startTime = System.currentTimeMillis(),
                taskLogExtra = draft.taskLogExtra.copy(creationId = input.creationId)
            )
        )
        notifyTaskUpdated()
    }

    override suspend fun run(input: CommonAigcQuotaInput): CommonAigcQuotaOutput {
        super.run(input)
        // The draft is updated and notified before the continuation is entered.
        runQuota(input)
        return withContext(TaskDispatchers.launchContext, GeneralI2VQuotaRunContinuation(this, input))
    }
}

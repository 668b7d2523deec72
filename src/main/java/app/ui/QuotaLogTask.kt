/*
 * Quota child task that records its start in the draft, keeps the parent input, reports the start,
 * and then hands the quota work to a continuation on the launch context.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.CommonAigcQuotaInput
import kotlinx.coroutines.withContext

class QuotaLogTask : AigcTask<CommonAigcQuotaInput, CommonAigcQuotaOutput>() {

    val gate = CreationRemoteRepository()

    val sceneType: String = ChildTaskType.QUOTA.type

    override fun getScene(): String = sceneType

    override fun getTaskType(): String = CreationUploadType.AI_CREATION_QUOTA.typeName

    /**
     * Progress is reported from the draft's quotaResult, with the total quota as divisor and the
     * remaining quota as numerator.
     */
    override fun getExtraParams(): TaskReport = QuotaProgress(quotaDivisor = draft.quotaResult.quota, quotaNumer = draft.quotaResult.quotaRemain)
    suspend fun storeInput(input: CommonAigcQuotaInput) {
        updateTaskInfoLocked(
            draft.copy(
                taskStatus = "STARTED",
                stepType = "QUOTA",
                source = input.source,
                startTime = System.currentTimeMillis(),
                taskLogExtra = draft.taskLogExtra.copy(
                    creationId = input.creationId,
                    entranceScene = input.commonParentTaskInput?.entranceScene ?: ""
                )
            )
        )
        parentTaskInput = input.commonParentTaskInput
        reportStartAsync()
    }

    override suspend fun run(input: CommonAigcQuotaInput): CommonAigcQuotaOutput {
        // super.run comes first, then storeInput, so the draft and parentTaskInput are set before
        // the continuation starts.
        super.run(input)
        storeInput(input)
        return withContext(TaskDispatchers.launchContext, AICreationQuotaRunContinuation(this, input))
    }
}

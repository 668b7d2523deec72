/*
 * Queries quota for the input's AIGC ids, business id and type through the task's gate, then turns
 * the answer into a task result. A reported error code, or a remaining count of zero or below,
 * fails the task: the error is reported and a FAILED output is returned. Otherwise the task info
 * is marked FINISHED with the quota answer, the counts go to the creation service when a source is
 * set, and finish is reported. Trace begin and end bracket both exits.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.CommonAigcQuotaInput

class AICreationQuotaRunContinuation(
    val task: AICreationQuotaTask,
    val input: CommonAigcQuotaInput
) {
    suspend fun run(): CommonAigcQuotaOutput {
        TraceLogger.begin("AICreationQuotaTask@5481.run$2")
        val quotaGate = task.gate
        val aigcIds = input.aigcIds
        val bizId = input.bizId
        val bizType = input.bizType

        val quotaInfo = quotaGate.getQuota(aigcIds, bizId, bizType)
        val quotaRemain = quotaInfo.quotaRemain
        var finalErrorCode = quotaInfo.errorCode
        // 剩余次数用尽时按失败处理
        if (quotaRemain != null && quotaRemain <= 0) {
            // A null remaining count never reaches this, so remaining 0 with no error code fails
            // with 7011 while remaining null with no error code succeeds.
            finalErrorCode = 7011
        }

        if (finalErrorCode == null) {
            val finalTaskInfo = task.taskInfo.copy(
                status = "FINISHED",
                finalOutput = quotaInfo,
            )
            task.updateTaskInfo(finalTaskInfo)
            val source = task.taskInfo.source
            // The update is skipped when the task info has no source or when the factory yields no
            // service.
            source?.let {
                val service = QuotaServiceFactory.aiCreateService
                service?.updateQuota(it, quotaInfo.quota, quotaInfo.quotaRemain)
            }
            task.reportFinish(true)
            TraceLogger.end("AICreationQuotaTask@5481.run$2")
            return CommonAigcQuotaOutput(
                quotaInfo.quotaRemain,
                quotaInfo.quota
            )
        } else {
            val errorMsg = quotaInfo.errorMsg
            val errorSource = quotaInfo.errorSource
            task.reportError(finalErrorCode, errorMsg, errorSource, null)

            TraceLogger.end("AICreationQuotaTask@5481.run$2")
            return CommonAigcQuotaOutput(
                errorCodeValue = finalErrorCode,
                statusValue = "FAILED",
                errorMsgValue = errorMsg,
                quotaRemain = quotaInfo.quotaRemain ?: 0,
                quota = quotaInfo.quota ?: 0,
                errorSourceValue = errorSource
            )
        }
    }
}

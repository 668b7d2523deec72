/*
 * Runs the same quota check as the creation quota path through the task's gate. An error code, or
 * a remaining count of zero or below, fails the task with a reported error. Anything else marks
 * the task info FINISHED with the quota answer and reports finish. Unlike that path, it pushes no
 * quota update to a service, and its failure output keeps null counts as null.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.CommonAigcQuotaInput

class GeneralI2VQuotaRunContinuation(
    val task: GeneralI2VQuotaTask,
    val input: CommonAigcQuotaInput
) {
    suspend fun run(): CommonAigcQuotaOutput {
        TraceLogger.begin("GeneralI2VQuotaTask@92be.run$2")
        val quotaGate = task.gate
        val aigcIds = input.aigcIds
        val bizId = input.bizId
        val bizType = input.bizType

        val quotaInfo = quotaGate.getQuota(aigcIds, bizId, bizType)
        val quotaRemain = quotaInfo.quotaRemain
        var finalErrorCode = quotaInfo.errorCode
        // 剩余次数用尽时按失败处理
        if (quotaRemain != null && quotaRemain <= 0) {
            // For example, remaining -1 with a null error code ends here and fails with 7011.
            finalErrorCode = 7011
        }

        if (finalErrorCode == null) {
            val finalTaskInfo = task.taskInfo.copy(
                status = "FINISHED",
                finalOutput = quotaInfo,
            )
            task.updateTaskInfo(finalTaskInfo)
            task.reportFinish(true)
            TraceLogger.end("GeneralI2VQuotaTask@92be.run$2")
            return CommonAigcQuotaOutput(
                quotaInfo.quotaRemain,
                quotaInfo.quota
            )
        } else {
            val errorMsg = quotaInfo.errorMsg
            val errorSource = quotaInfo.errorSource
            task.reportError(finalErrorCode, errorMsg, errorSource, null)

            TraceLogger.end("GeneralI2VQuotaTask@92be.run$2")
            return CommonAigcQuotaOutput(
                errorCodeValue = finalErrorCode,
                statusValue = "FAILED",
                errorMsgValue = errorMsg,
                quotaRemain = quotaInfo.quotaRemain ,
                quota = quotaInfo.quota,
                errorSourceValue = errorSource
            )
        }
    }
}

/*
 * Running-state workflow result with step, progress, remaining time, optional server task id and
 * quotas.
 */
package app.ui

data class AIGCArchWorkflowRunning(
    val step: CreateStep,
    val progress: Int,
    val remainTime: Long,
    val serverTaskId: String?,
    val quota: Int?,
    val leftQuota: Int?
) : AIGCArchWorkflowResult()

/*
 * Reacts to each state of a cameo generation workflow for one task id, pushing progress into the
 * repository and ending collection once the task fails, completes or is canceled. The shared
 * snapshotFlag makes the first progress update or unrecognized state count as a snapshot that is
 * only logged, while terminal states ignore the flag. Every terminal state clears the stored task
 * id and cancels the collecting coroutine.
 */
package app.ui

import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

/**
 * 分身生成进度收集器
 */
class CameoProgressCollector(
    val taskId: String,
    val repository: AITheaterProfileRepository,
    val haveAiSelf: Boolean?,
    val snapshotFlag: Ref.BooleanRef
) : FlowCollector<AIGCArchWorkflowResult> {

    /**
     * Example: ProgressUpdate(10), then ProgressUpdate(30), then Completed yields one
     * CameoGenerating(30), followed by a profile fetch for the current user.
     */
    override suspend fun emit(state: AIGCArchWorkflowResult) {
        when (state) {
            is AIGCArchWorkflowFailed -> {
                TheaterLog.logger.d(
                    "AITheaterProfileRepository",
                    "pollCameoGenerateProgress failed, taskId=$taskId"
                )
                // Rolls the repository back to its pre-generation cameo state, based on
                // haveAiSelf.
                repository.restoreCameoState(haveAiSelf)
                CameoPrefs.clearLastTaskId()
                // Cancels the job that is collecting this flow, so no further states are handled
                // once cancellation takes effect.
                coroutineContext.cancel()
            }
            is AIGCArchWorkflowCompleted -> {
                val curUserId = pluggableSpi(IAccountService::class.java)?.userService()?.curUserId
                TheaterLog.logger.d(
                    "AITheaterProfileRepository",
                    "pollCameoGenerateProgress finished, taskId=$taskId, uid=$curUserId"
                )
                CameoPrefs.clearLastTaskId()
                // A null or empty user id leaves no profile to fetch, so the earlier cameo state
                // is restored instead.
                if (curUserId.isNullOrEmpty()) {
                    repository.restoreCameoState(haveAiSelf)
                } else {
                    repository.fetchCameoProfile(curUserId, false, null)
                }
                coroutineContext.cancel()
            }
            is AIGCArchWorkflowProgressUpdate -> {
                // 首个收到的状态是快照，只记录日志
                if (!snapshotFlag.element) {
                    snapshotFlag.element = true
                    TheaterLog.logger.d(
                        "AITheaterProfileRepository",
                        "pollCameoGenerateProgress running snapshot skipped, taskId=$taskId"
                    )
                    return
                }
                TheaterLog.logger.d(
                    "AITheaterProfileRepository",
                    "pollCameoGenerateProgress running, taskId=$taskId, progress=${state.progress}"
                )
                repository.updateGenerateState(CameoGenerating(state.progress))
            }
            is AIGCArchWorkflowCanceled -> {
                TheaterLog.logger.d(
                    "AITheaterProfileRepository",
                    "pollCameoGenerateProgress canceled, taskId=$taskId"
                )
                // Unlike failure, cancellation leaves the repository state as it is.
                CameoPrefs.clearLastTaskId()
                coroutineContext.cancel()
            }
            else -> {
                // Any other state also uses up the snapshot slot, so the first progress update
                // that follows is applied rather than skipped.
                if (!snapshotFlag.element) {
                    snapshotFlag.element = true
                    TheaterLog.logger.d(
                        "AITheaterProfileRepository",
                        "pollCameoGenerateProgress snapshot skipped, taskId=$taskId, state=${state.javaClass.simpleName}"
                    )
                } else {
                    TheaterLog.logger.d(
                        "AITheaterProfileRepository",
                        "pollCameoGenerateProgress state update, taskId=$taskId, state=${state.javaClass.simpleName}"
                    )
                }
            }
        }
    }
}

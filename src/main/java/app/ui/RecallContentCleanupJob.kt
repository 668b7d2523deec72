package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

/**
 * 调度撤回内容清理任务
 *
 * 在指定的延迟时间后执行撤回消息的内容清理操作。
 *
 * 执行清理前会验证用户 ID 是否与调度时一致，
 * 防止用户切换后执行错误的清理操作。
 *
 * @param delayMs 延迟时间（毫秒）
 * @param useCase [RecallMsgUseCase] 实例，提供清理操作的必要支持
 * @param uid 调度时记录的用户 ID，用于验证清理时用户是否一致
 * @param msgId 待清理的撤回消息 ID
 */
internal suspend fun CoroutineScope.scheduleRecallContentCleanup(
    delayMs: Long,
    useCase: RecallMsgUseCase,
    uid: Long,
    msgId: String
) = coroutineScope {
    delay(delayMs)

    // 验证用户 ID 未变化，防止切换用户后误清理
    if (useCase.context.accountManager.currentUser.uid != uid) {
        ImLogger3.log(
            useCase.context.logSession,
            "RecallMsgUseCase",
            "recallContentCleanup skipped: uid changed since scheduling",
            4
        )
        return@coroutineScope
    }

    // 执行内容清理操作
    useCase.cleanupRecalledContent(msgId)
}

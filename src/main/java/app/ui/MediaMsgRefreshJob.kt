package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

/**
 * 调度媒体消息刷新任务
 *
 * 根据指定的延迟时间执行消息刷新操作：
 * 1. 延迟执行
 * 2. 检查任务是否仍然登记
 * 3. 通知执行状态
 * 4. 刷新消息
 *
 * @param delayMs 延迟时间（毫秒），在执行刷新前等待该时长
 * @param self [MediaMsgRefresher] 实例，用于访问任务管理和客户端功能
 * @param msgId 媒体消息 ID，作为任务的标识
 * @param msg 待刷新的媒体消息对象
 * @param conversationId 会话 ID
 */
internal suspend fun CoroutineScope.scheduleRefreshJob(
    delayMs: Long,
    self: MediaMsgRefresher,
    msgId: Long,
    msg: ChatMessage4,
    conversationId: String
) = coroutineScope {
    delay(delayMs)

    // 任务已不在登记表中时直接返回
    val isActive = self.jobs[msgId] != null
    if (!isActive) return@coroutineScope

    // 通知同步开始执行
    self.client.syncState.domain.sequencer.notifySyncStart(
        msg.msgType,
        "proactive",
        emptyMap(),
        msgId
    )

    // 执行消息刷新
    self.client.syncState.domain.domain.fetchMessages(
        MediaRefreshCallback(self, msgId, msg),
        conversationId,
        listOf(msg)
    )
}

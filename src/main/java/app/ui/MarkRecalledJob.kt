/*
 * Logs the step, then marks every list entry that references the message under "ref_" plus its id
 * as recalled, and runs a sync task on those entries, suspending until it finishes.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * 标记消息已撤回
 *
 * 同步引用该消息的消息列表状态为已撤回。
 *
 * @param self [RecallMsgUseCase] 实例
 * @param msg 被标记为已撤回的消息对象
 */
internal suspend fun CoroutineScope.markMessageAsRecalled(
    self: RecallMsgUseCase,
    msg: ChatMessage4
) = coroutineScope {
    // 记录撤回状态更新日志
    ImLogger3.log(
        self.context.logSession,
        "RecallMsgUseCase",
        "updateRefMsgListStatus",
        4
    )

    val ctx = self.context

    // 更新引用该消息的消息列表状态
    val updateResult = ReferenceInfoUpdater.updateRefMsgList(
        ctx,
        "ref_${msg.msgId}",
        MessageStatus.RECALLED
    )

    // 如果找到需要更新的消息，则执行更新任务并等待完成
    if (updateResult?.isNotEmpty() == true) {
        // A null or empty result skips the sync task entirely.
        runAndAwait(ListSyncTask(ctx, updateResult))
    }
}

/*
 * Accepts stranger ID and conversation ID pairs in groups, posting each group in switch-biz-inbox
 * push mode with its own AutoAcceptCallback and pausing between posts.
 */
package app.ui

import kotlinx.coroutines.delay

/**
 * 批量自动接收会话收件箱任务
 *
 * @property batches 待接收的陌生人及会话ID列表
 * @property model 消息请求模型
 */
class AutoAcceptInboxTask(
    val batches: List<Pair<Long, String>>,
    val model: MessageRequestModelImpl
) {
    /**
     * 执行自动接收
     */
    suspend fun autoAccept() {
        // 仅构建日志文本，不输出
        "autoAcceptForBusinessInbox, start auto accept, total to accept size: ${batches.size}}"

        // Groups hold at most 99 pairs, so 250 pairs give groups of 99, 99 and 52, each followed
        // by a 3 s pause, including the last.
        batches.chunked(99).forEach { batch ->
            val callback = AutoAcceptCallback(batch, model)
            model.postChatStrangeUnlimit2(
                batch, null, callback, PushMode.SWITCH_BIZ_INBOX_MODE
            )
            delay(3000L)
        }
    }
}

/*
 * Builds ack messages for newly saved messages and sends them as one batch through the use case.
 */
package app.ui

import com.bytedance.im.core.proto.AckMessage
import kotlinx.coroutines.CoroutineScope

/**
 * 对应 MessageBatchAckUseCase.onNewMessageSaved() 中的协程块
 *
 * 原函数: `MessageBatchAckUseCase.onNewMessageSaved()`
 */
suspend fun CoroutineScope.MessageBatchAckCoroutine(
    ackItems: List<AckMessageInfo>,
    useCase: MessageBatchAckUseCase,
    conversationType: Int,
    autoAck: Boolean
) {
    TraceLogger.begin("MessageBatchAckUseCase@4aa.onNewMessageSaved$1")
    try {
        val ackMessageList = ArrayList<AckMessage>()
        try {
            // An IllegalStateException ends the loop at that item, so later items get no ack, and
            // null results are skipped.
            for (item in ackItems) {
                useCase.createAck(item = item.message, fromWhich = conversationType, mesExist = autoAck, ext = item.extra)
                    ?.let { ackMessageList.add(it) }
            }
        } catch (e: IllegalStateException) {
            // 出错时保留已生成的 ack
        }
        // Skips the send call when every item failed or returned null.
        if (ackMessageList.isNotEmpty()) {
            useCase.sendAcks(conversationType, ackMessageList)
        }
    } finally {
        TraceLogger.end("MessageBatchAckUseCase@4aa.onNewMessageSaved$1")
    }
}

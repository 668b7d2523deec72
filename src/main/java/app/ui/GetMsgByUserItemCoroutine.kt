package app.ui

import kotlinx.coroutines.CoroutineScope

/**
 * 按用户拉取消息的协程体，返回拉取结果
 */
fun getMsgByUserItemCoroutine(buffer: SingleInboxMessageReceiveBuffer,
        messagesPerUserResult: MessagesPerUserResult): suspend CoroutineScope.() -> Result<Any?> = {
    buffer.fetchMessagesByUser(messagesPerUserResult)
}

package app.ui

/**
 * 发送消息回执
 *
 * @param tracer 目标会话
 * @param statusCode 状态码
 * @param message 发送的消息
 */
 data class OnSendMessageEvent(
    val tracer: Conversation,
    val statusCode: Int,
    val message: ChatMessage4,
    val metrics: BulletinMetaInfo?

): MessageEventBase(),   NoDataEvent

package app.ui

/**
 * 消息 KV 记录。
 */
data class MessageKvEntity(
    val msgId: Long,
    val conversationId: String,
    val awemeId: String,
    val createdTime: Long
)

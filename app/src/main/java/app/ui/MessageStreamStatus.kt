package app.ui

/**
 * 单条消息的“流式会话态”快照，存于 SessionCache（key=消息 uuid）。
 */
internal data class MessageStreamStatus(
    val uuid: String,
    val typingEnd: Boolean,
    val streamEnd: Boolean,
    val displayedLength: Int, // 已渐显到屏幕的字符数
    val totalLength: Int      // 文本总字符数
)

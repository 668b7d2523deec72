package app.ui

/**
 * 收到消息回调
 * @param tracer 会话
 * @param list 消息回调的消息
 */
 data class OnUpdateMessageEvent(
    val tracer: Conversation,
    val list: List<ChatMessage4>,
    val oldMsgExtMap: Map<String,Map<String,String>> = mapOf()
): MessageEventBase(),   NoDataEvent

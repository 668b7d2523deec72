package app.ui

/**
 * 修改消息属性的回执
 *
 * @param tracer 目标会话
 * @param statusCode 状态码
 * @param modifyMsgPropertyMsg 回执的内容
 */
 data class OnSendModifyPropertyMsgEvent(
    val tracer: Conversation,
    val statusCode: Int,
    val modifyMsgPropertyMsg: ChangeType5
): MessageEventBase(),  NoDataEvent

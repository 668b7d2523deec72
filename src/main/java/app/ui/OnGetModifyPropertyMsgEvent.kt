package app.ui

/**
 * 接收到消息属性修改
 * @param tracer 目标会话
 * @param msg 寻找到的消息
 * @param oldMessageProperties 消息修改前的消息扩展信息
 * @param newMessageProperties 消息修改后的消息扩展信息
 */
 data class OnGetModifyPropertyMsgEvent(
    val tracer: Conversation,
    val msg: ChatMessage4,
    val oldMessageProperties: Map<String,List<PropertyItem3>>,
    val newMessageProperties: Map<String,List<PropertyItem3>>
): MessageEventBase(),   NoDataEvent

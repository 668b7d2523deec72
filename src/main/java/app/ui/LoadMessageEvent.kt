/*
 * Event carrying a list of loaded messages, tagged with the load_message type.
 */
package app.ui

/**
 * 消息加载事件
 */
data class LoadMessageEvent(
    override val eventType: String = EVENT_TYPE,
    override val payload: List<IMessage>
) : PreloadEvent {


    companion object {
        const val EVENT_TYPE = "load_message"
    }
}

/*
 * Returns the message carried by a PinMessage, chosen by its method string.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.PinMessage

/**
 * 用于从PinMessage中提取BaseMessage的工具类
 */
object PinMessageExtractor {
    
    /**
     * 根据消息类型从PinMessage中提取BaseMessage
     * @param pinMessage PinMessage对象
     * @return 提取出的BaseMessage对象，如果无法提取则返回null
     */
    fun extractMessage(pinMessage: PinMessage?): BaseMessage? {
        if (pinMessage == null) return null
        
        // Compares method with each MessageType's wsMethod. Only chat, social, gift and room are
        // mapped, and any other method returns null. A matched field is returned as it is.
        return when (pinMessage.method) {
            MessageType.CHAT.wsMethod -> pinMessage.chatMessage
            MessageType.SOCIAL.wsMethod -> pinMessage.socialMessage
            MessageType.GIFT.wsMethod -> pinMessage.giftMessage
            MessageType.ROOM.wsMethod -> pinMessage.roomMessage
            else -> null
        }
    }
}

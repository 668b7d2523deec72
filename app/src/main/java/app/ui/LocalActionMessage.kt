/*
 * A locally built message that holds content, a room id and an action string, plus a fixed icon.
 * The init block tags it LOCAL_ACTION_MESSAGE and gives it a CommonMessageData holding the room
 * id. equals and hashCode compare all four values.
 */
package app.ui

import com.bytedance.android.livesdkapi.message.CommonMessageData
import com.ss.android.ugc.tiktok.lite.R

/**
 * LIVE类型的消息, 本地展示的一些简略的信息栏位
 */
class LocalActionMessage(val content: String, val roomId: Long, val actionString: String) :
    BaseMessage2() {

    /**
     * Every instance gets the same drawable, so this value never tells two messages apart.
     */
    val resIcon: Int = R.drawable.ey9

    init {
        type = MessageType2.LOCAL_ACTION_MESSAGE
        baseMessage = CommonMessageData().apply {
            this.roomId = roomId

        }
    }

    override fun canText(): Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalActionMessage) return false
        return roomId == other.roomId &&
            content == other.content &&
            resIcon == other.resIcon &&
            actionString == other.actionString
    }

    override fun hashCode(): Int =
        ((roomId.hashCode() * 31 + content.hashCode()) * 31 + resIcon) * 31 + actionString.hashCode()

    override fun toString(): String =
        "LocalActionMessage(roomId=$roomId, content=$content, resIcon=$resIcon, actionString=$actionString)"
}

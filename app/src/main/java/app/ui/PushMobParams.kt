/*
 * Holds the metadata of one push delivery: its source, send and receive times, id and an optional
 * map of chat parameters. Equality and hashing cover all five fields, so two instances built from
 * the same push values compare equal and behave as one key in maps or sets.
 */
package app.ui

class PushMobParams(
    val pushSource: String,
    val pushSendTime: Long,
    val pushReceiveTime: Long,
    val pushId: String,
    val chatMobParamsMap: Map<String, String>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushMobParams) return false

        if (pushSendTime != other.pushSendTime) return false
        if (pushSource != other.pushSource) return false
        if (pushReceiveTime != other.pushReceiveTime) return false
        if (pushId != other.pushId) return false
        if (chatMobParamsMap != other.chatMobParamsMap) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded in the same order equals checks them, multiplying by 31 at each step,
        // and a null chatMobParamsMap contributes 0.
        var result = pushSendTime.hashCode()
        result = 31 * result + pushSource.hashCode()
        result = 31 * result + pushReceiveTime.hashCode()
        result = 31 * result + pushId.hashCode()
        result = 31 * result + (chatMobParamsMap?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append("TakoPushMobParams(")
            append("pushSendTime=").append(pushSendTime)
            append(", pushSource=").append(pushSource)
            append(", pushReceiveTime=").append(pushReceiveTime)
            append(", pushId=").append(pushId)
            append(", chatMobParamsMap=").append(chatMobParamsMap)
            append(")")
        }
    }
}

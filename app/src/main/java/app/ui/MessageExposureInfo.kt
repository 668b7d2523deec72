/*
 * Holds one message exposure record; isFinished is the only mutable property.
 */
package app.ui

/**
 * 消息曝光信息数据类
 */
data class MessageExposureInfo(
    val timestamp: Long,
    val userId: String,
    val sessionId: String,
    val messageId: String,
    var isFinished: Boolean = false
) {
    /**
     * Combines all five properties with factor 31, so changing isFinished changes the hash code.
     */
    override fun hashCode(): Int =
        (((userId.hashCode() * 31 + sessionId.hashCode()) * 31 + messageId.hashCode()) * 31 +
            timestamp.hashCode()) * 31 + isFinished.hashCode()

    override fun toString(): String =
        "TakoMessageExposureInfo(userId=" + userId + ", sessionId=" + sessionId + ", messageId=" + messageId +
            ", timestamp=" + timestamp + ", isFinished=" + isFinished + ")"
}

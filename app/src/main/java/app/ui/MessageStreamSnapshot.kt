/*
 * Holds one message's streaming progress: whether typing and the stream have finished, and how
 * many characters are shown out of the total.
 */
package app.ui

/** 与 MessageStreamStatus 同结构，toString 也输出同样的格式。 */
data class MessageStreamSnapshot(
    val uuid: String,
    val typingEnd: Boolean,
    val streamEnd: Boolean,
    val displayedLength: Int,
    val totalLength: Int
) {
    override fun toString(): String =
        "MessageStreamStatus(uuid=$uuid, typingEnd=$typingEnd, streamEnd=$streamEnd, " +
            "displayedLength=$displayedLength, totalLength=$totalLength)"
}

package app.ui

/**
 * Two instances are equal only when both message and msgSource are equal. msgSource defaults to 3
 * when it is omitted.
 */
class MessageToNotify constructor(
    /**
     * The [ChatMessage4] that is about to be shown as a notification
     */
    val message: ChatMessage4,
    /**
     * The source where this message comes from
     */
    val msgSource: Int = 3
) {
    override fun equals(other: Any?): Boolean {
        // self check
        if (this === other) return true
        // null check
        if (other == null) return false
        // type check and cast
        if (other !is MessageToNotify) return false
        val item = other
        if (message != item.message) return false
        return msgSource == item.msgSource
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        // Combines both fields with the usual 31 multiplier, so equal instances always hash
        // equally.
        result = 31 * result + msgSource
        return result
    }

    override fun toString(): String {
        return "MessageToNotifyItem(message=" + (message) + ", msgSource=" + msgSource + ")"
    }

}

/*
 * Holds one pending message body with its id, region, source, inbox type, sender and receive time,
 * and overrides equality so the byte array is compared by its contents.
 */
package app.ui

/**
 * Pending message body data
 */
data class PendingMessageBody(
    val messageId: Long,
    val messageBody: ByteArray,
    val region: String,
    val msgSource: Int,
    val inboxType: Int,
    val receivedFrom: String,
    val receivedTimestamp: Long,
) {
    /**
     * A data class compares array fields by reference, so this checks every field by hand,
     * comparing messageBody element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PendingMessageBody
        if (messageId != other.messageId) return false
        if (msgSource != other.msgSource) return false
        if (inboxType != other.inboxType) return false
        if (receivedTimestamp != other.receivedTimestamp) return false
        if (!messageBody.contentEquals(other.messageBody)) return false
        if (region != other.region) return false
        if (receivedFrom != other.receivedFrom) return false
        return true
    }

    /**
     * Hashes the same fields as equals, each folded in with 31, using contentHashCode for the
     * array so that equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = messageId.hashCode()
        result = 31 * result + msgSource
        result = 31 * result + inboxType
        result = 31 * result + receivedTimestamp.hashCode()
        result = 31 * result + messageBody.contentHashCode()
        result = 31 * result + region.hashCode()
        result = 31 * result + receivedFrom.hashCode()
        return result
    }
}

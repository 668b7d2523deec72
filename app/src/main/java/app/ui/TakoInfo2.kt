/*
 * Holds a tako id with optional timestamps for the last share, send-to and chat. Equality and
 * hashing use all four fields, and a null timestamp counts as different from any set one.
 */
package app.ui

class TakoInfo2(
    val takoId: String = "",
    val recentShareTimeStamp: Long? = null,
    val recentSendToTimeStamp: Long? = null,
    val recentChatTimeStamp: Long? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TakoInfo2) return false

        if (this.takoId != other.takoId) return false
        if (this.recentShareTimeStamp != other.recentShareTimeStamp) return false
        if (this.recentSendToTimeStamp != other.recentSendToTimeStamp) return false
        if (this.recentChatTimeStamp != other.recentChatTimeStamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = takoId.hashCode()
        // A null timestamp adds 0 to the hash, and so does 0L, because Long's hash of 0 is 0. Null
        // and 0L therefore share a hash while equals still treats them as unequal.
        result = 31 * result + (recentShareTimeStamp?.hashCode() ?: 0)
        result = 31 * result + (recentSendToTimeStamp?.hashCode() ?: 0)
        result = 31 * result + (recentChatTimeStamp?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TakoInfo(takoId=$takoId, recentShareTimeStamp=$recentShareTimeStamp, recentSendToTimeStamp=$recentSendToTimeStamp, recentChatTimeStamp=$recentChatTimeStamp)"
    }
}

/*
 * Records one friends-feed fetch for monitoring (its source, pull type, timing, last viewed item,
 * outcome, status and result count), compared and hashed over every field.
 */
package app.ui

class FriendsFeedMonitorData(
    val source: Int?,
    val pullType: Int,
    val toLastRequestInternal: Long,
    val duration: Long,
    val lastViewItemId: String,
    val isSuccess: Boolean,
    val statusCode: Int,
    val statusMsg: String,
    val count: Int,
    val hasMore: Int
) {

    /**
     * All ten fields must match, and a null source equals only another null source.
     */
    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FriendsFeedMonitorData) return false
        if (source != other.source) return false
        if (pullType != other.pullType) return false
        if (toLastRequestInternal != other.toLastRequestInternal) return false
        if (duration != other.duration) return false
        if (lastViewItemId != other.lastViewItemId) return false
        if (isSuccess != other.isSuccess) return false
        if (statusCode != other.statusCode) return false
        if (statusMsg != other.statusMsg) return false
        if (count != other.count) return false
        if (hasMore != other.hasMore) return false
        return true
    }

    override fun hashCode(): Int {
        // A null source seeds the hash with 0, the same seed as a source of 0; equals still tells
        // them apart, so only the hash collides.
        var result = source ?: 0
        result = 31 * result + pullType
        // A Long hashes as its upper and lower 32 bits XORed, so 5L hashes to 5.
        result = 31 * result + toLastRequestInternal.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + lastViewItemId.hashCode()
        // A Boolean hashes to 1231 when true and 1237 when false.
        result = 31 * result + isSuccess.hashCode()
        result = 31 * result + statusCode
        result = 31 * result + statusMsg.hashCode()
        result = 31 * result + count
        result = 31 * result + hasMore
        return result
    }

    override fun toString(): String {
        return "FriendsFeedMonitorData(source=$source, pullType=$pullType, toLastRequestInternal=$toLastRequestInternal, " +
                "duration=$duration, lastViewItemId=$lastViewItemId, isSuccess=$isSuccess, statusCode=$statusCode, " +
                "statusMsg=$statusMsg, count=$count, hasMore=$hasMore)"
    }
}

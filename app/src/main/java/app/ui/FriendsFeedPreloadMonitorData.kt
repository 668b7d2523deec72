/*
 * Records one friends-feed preload for monitoring (scene, launch offset, timing, outcome, status,
 * count, has-more value and red-dot source), with equality and hashing over all ten fields.
 */
package app.ui

/**
 * count and hasMore default to 0, but redDotSource after them has no default, so any call that
 * leaves out count or hasMore must name redDotSource.
 */
class FriendsFeedPreloadMonitorData(
    val preloadScene: String,
    val startTimeFromOpenApp: Long, //启动后多久时开始预加载
    val toLastRequestInternal: Long,
    val duration: Long,
    val isSuccess: Boolean,
    val statusCode: Int,
    val statusMsg: String,
    val count: Int = 0,
    val hasMore: Int = 0,
    val redDotSource: String
 ) {

    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FriendsFeedPreloadMonitorData) return false
        if (preloadScene != other.preloadScene) return false
        if (startTimeFromOpenApp != other.startTimeFromOpenApp) return false
        if (toLastRequestInternal != other.toLastRequestInternal) return false
        if (duration != other.duration) return false
        if (isSuccess != other.isSuccess) return false
        if (statusCode != other.statusCode) return false
        if (statusMsg != other.statusMsg) return false
        if (count != other.count) return false
        if (hasMore != other.hasMore) return false
        if (redDotSource != other.redDotSource) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the same 31-multiplier chain as the other monitor record; every field is non-null,
        // so no step needs a null fallback.
        var result = preloadScene.hashCode()
        result = 31 * result + startTimeFromOpenApp.hashCode()
        result = 31 * result + toLastRequestInternal.hashCode()
        result = 31 * result + duration.hashCode()
        // Adds 1231 when the preload succeeded and 1237 when it failed.
        result = 31 * result + isSuccess.hashCode()
        result = 31 * result + statusCode
        result = 31 * result + statusMsg.hashCode()
        result = 31 * result + count
        result = 31 * result + hasMore
        result = 31 * result + redDotSource.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints every field in declaration order, leaving the scene, status message and red-dot
        // source unquoted.
        return "FriendsFeedPreloadMonitorData(preloadScene=$preloadScene, " +
                "startTimeFromOpenApp=$startTimeFromOpenApp, " +
                "toLastRequestInternal=$toLastRequestInternal, " +
                "duration=$duration, " +
                "isSuccess=$isSuccess, " +
                "statusCode=$statusCode, " +
                "statusMsg=$statusMsg, " +
                "count=$count, " +
                "hasMore=$hasMore, " +
                "redDotSource=$redDotSource)"
    }
}

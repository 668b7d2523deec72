/*
 * Builds one analytics event with read and unread video counts for a follow-feed request, sends
 * it, and brackets the work in a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.service.IFollowReadService

class FollowReadCountReporter(
    private val requestType: FollowFeedRequestType,
    private val scene: FollowPageSource
) {
    fun report() {
        TraceLogger.begin("FollowingMobHelper@f1a2.mobReadAndUnreadCountWhenRequest$1")
        linkedMapOf<String, String>().apply {
            put("request_type", "${requestType.value}")
            put("scene", scene.scene)
            // A null read service or count yields "0", so this key is always present.
            put("recent_read_gid_count", pluggableSpi(IFollowReadService::class.java)?.count?.toString() ?: "0")
            // Only the homepage-follow scene adds the unread count, taken from the global set in
            // FollowingMobHelper; a missing set reports 0.
            if (scene == FollowPageSource.HOMEPAGE_FOLLOW) {
                put("recent_unread_gid_count", "${FollowingMobHelper.getGidSets()[GidSetType.GLOBAL]?.size ?: 0}")
            }
        }.let {
            EventTracker.trackEventAll("follow_feed_request_gid", it)
        }

        TraceLogger.end("FollowingMobHelper@f1a2.mobReadAndUnreadCountWhenRequest$1")
    }
}

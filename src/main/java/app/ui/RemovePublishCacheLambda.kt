/*
 * Drops one publish ID from the feed repository's publish cache after a delay taken from a
 * setting.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedRepository

class RemovePublishCacheLambda(private val publishId: String) {
    suspend fun run() {
        TraceLogger.begin("FriendsV3FeedRepository@1744.removePublishCache${'$'}1")
        // The setting is truncated to an int, then multiplied by 1000, so a setting of 3 gives a
        // delay of 3000.
        DelayHelper2.delay((PlayerSettingsHolderAI.lazySetting.value as Number).toInt() * 1000L)
        FriendsV3FeedRepository.getPublishCache().remove(publishId)
        TraceLogger.end("FriendsV3FeedRepository@1744.removePublishCache${'$'}1")
    }
}

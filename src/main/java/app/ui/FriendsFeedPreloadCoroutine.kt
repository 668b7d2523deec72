/*
 * Preloads the friends feed by passing its arguments straight to FriendsV3FeedRepository.refresh,
 * with true as the fixed fifth argument between reason and source.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedRepository

public suspend fun preload(
    userId: String,
    sceneNamePage: String,
    sceneNameSubPage: String,
    reason: DotChangeReason,
    source: DotSource,
    preloadPosition: Int
) {
    FriendsV3FeedRepository.refresh(
        userId,
        sceneNamePage,
        sceneNameSubPage,
        reason,
        true,
        source,
        preloadPosition,
    )
}

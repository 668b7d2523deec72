/*
 * Feed-type and live-avatar checks driven by live settings.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.profile.model.User

object AvatarHelper {
    fun isHomeFeedType(feedType: String?): Boolean {
        // homepage_follow counts only when followingHeadEnable is on.
        if (LiveSignalConfigHolder.getSignalConfig().followingHeadEnable) {
            return feedType == "homepage_hot" || feedType == "homepage_follow"
        }
        return feedType == "homepage_hot"
    }

    fun shouldShowLiveAvatar(aweme: Aweme?, author: User?): Boolean {
        aweme ?: return false
        if (!LiveServiceHelper.isLiveEnabled()) return false
        // Ads pass before any user check.
        if (AwemeLiveUtils.isAd(aweme)) return true
        // Falls back to the video's author when no author is given or the uids match.
        val u = if (author == null || author.uid == aweme.authorUid) aweme.author else author
        return u != null && u.isLive && !u.isBlock && !UserUtils.isSelfAccount() && !AwemeLiveUtils.isLiveAd(aweme)
    }
}

/*
 * Builds next-page and earlier-page request args from a feed response. It returns null when the
 * response's more-flag is not exactly true or its token is null, so a null flag counts as no more.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedResponse

internal object PaginationFactory {

    fun toLoadMorePagination(friendFeed: FriendsV3FeedResponse): LoadMorePagination? {
        val feedPageToken = friendFeed.feedPageToken
        return if (friendFeed.hasMore == true && feedPageToken != null) {
            // If the experiment is off or compliance is restricted, order 1 and an unknown source
            // are used; otherwise order 2 is used with the response's mapped source.
            if (!isExperimentOn || isComplianceRestricted()) {
                LoadMorePagination(
                    orderType = 1,
                    feedSource = FeedSource.UNKNOWN,
                    loadMorePageToken = feedPageToken
                )
            } else {
                LoadMorePagination(
                    orderType = 2,
                    feedSource = feedSourceFromDataLevel(friendFeed.source),
                    loadMorePageToken = feedPageToken
                )
            }
        } else null
    }

    fun toLoadUpPagination(friendFeed: FriendsV3FeedResponse): LoadUpPagination? {
        val feedPageTokenUp = friendFeed.feedPageTokenUp
        return if (friendFeed.hasMoreUp == true && feedPageTokenUp != null) {
            LoadUpPagination(
                loadUpPageToken = feedPageTokenUp
            )
        } else null
    }

    fun isComplianceRestricted() =
        ComplianceServiceProvider.getComplianceBusinessService().isLimitedNotLiveData.value == true

    /**
     * Takes the first FeedSource whose dataLevel matches. With no match, it falls back to SORT
     * only when the experiment is on and not restricted, and to UNKNOWN otherwise.
     */
    fun feedSourceFromDataLevel(dataLevel: Int): FeedSource = FeedSource.values().find { it.dataLevel == dataLevel }
        ?: if (isExperimentOn && !isComplianceRestricted()) FeedSource.SORT else FeedSource.UNKNOWN
}

/*
 * Handles one loaded page of highlight stories. It first clears the page's pending key, then asks
 * the view model whether the response still applies. If so, it adds matching highlight info to
 * each returned aweme, caches collection covers and reports filtered stories. It then builds a new
 * UserStory whose position, count and cursor range come from the current story aweme, the plain
 * aweme list and the highlight info list. The result goes to the view model through
 * onHighlightsFeedLoaded and then notifyStory.
 */
package app.ui

import X._0FfG
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.story.UserStory
import com.ss.android.ugc.aweme.feed.model.story.UserStoryCurrentInfo
import com.ss.android.ugc.aweme.feed.model.story.highlights.SkylightHighlightAwemeInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.ISocPubStatusRepoService
import com.ss.android.ugc.aweme.story.feed.common.collection.viewmodel.StoryFeedViewModel
import com.ss.android.ugc.aweme.story.highlights.inbox.SkylightHighlightsAwemeResponse

/**
 * Applies a loaded highlights feed page to the [StoryFeedViewModel].
 */
class HighlightsFeedCallback<T>(
    private val viewModel: StoryFeedViewModel,
    private val sessionKey: String,
    private val cursor: Long,
    private val isRefresh: Boolean,
    private val highlightsUserId: String,
    private val storyUserOrCollectionAweme: Aweme,
    private val plainAwemeList: List<Aweme>,
    private val highlightInfos: List<SkylightHighlightAwemeInfo>
) : _0FfG<T> {

    override fun accept(response: T) {
        // Opens a trace section that the end call at the bottom closes with the same label, so
        // both label strings must stay identical.
        TraceSection.begin("StoryFeedViewModel@f54f.loadHighlightsFeed\$1")
        val highlightsResponse = response as SkylightHighlightsAwemeResponse

        // The key is the session key followed by the cursor digits, e.g. session "s1" and cursor
        // 20 give "s120". It is removed before the apply check, so a discarded response still
        // clears its pending entry.
        val pendingKey = StringBuilderUtils.toText(
            StringBuilderUtils.newStringBuilder().append(sessionKey).append(cursor)
        )
        viewModel.pendingHighlightsKeys.remove(pendingKey)

        // A response the view model rejects stops here: nothing is updated, and only the pending
        // key removal above has taken effect.
        if (viewModel.shouldApplyHighlightsResponse(cursor, sessionKey, isRefresh)) {
            var minId = 0
            // The min cursor falls back to 0 when there is no user story, and a Long cursor is
            // truncated by toInt.
            if (storyUserOrCollectionAweme.getUserStory() != null) {
                val userStory = storyUserOrCollectionAweme.getUserStory()
                minId = (userStory?.getMinCursor() ?: 0L).toInt()
            }
            val minIndex = minId
            var maxId: Int
            if (storyUserOrCollectionAweme.getUserStory() != null) {
                maxId = (storyUserOrCollectionAweme.getUserStory()?.getMaxCursor() ?: 0L).toInt()
            } else {
                // Without a user story the upper bound is the last index of highlightInfos, e.g. 5
                // infos give 4 and an empty list gives -1.
                maxId = highlightInfos.size - 1
            }
            val maxIndex = maxId

            highlightsResponse.getAwemes()?.forEach { aweme ->
                val highlightInfo = highlightInfos.find { aweme.getAid() == it.getAwemeId()?.toString() }
                val collectionId = highlightInfo?.getStoryHighlightInfo()?.getContainerCollectionInfo()?.getCollectionId()
                val firstCoverUrl = aweme.getVideo()?.getCover()?.getUrlList()?.firstOrNull()
                // Only the first cover seen for a collection id is cached, so later pages never
                // overwrite it.
                if (collectionId != null && firstCoverUrl != null && MLRUtils.collectionCoverUrls[collectionId] == null) {
                    MLRUtils.collectionCoverUrls[collectionId] = firstCoverUrl
                }
                if (highlightInfo != null) {
                    val storyInfo = aweme.getStory()
                    if (storyInfo != null) {
                        // A null viewed flag counts as not viewed.
                        storyInfo.setViewed(highlightInfo.isViewed() ?: false)
                    }
                    aweme.storyHighlightInfo = highlightInfo.getStoryHighlightInfo()
                }
                // Every returned aweme is pushed to the aweme service, whether or not it had a
                // matching highlight info.
                pluggableSpi(IAwemeService::class.java)?.updateAweme(aweme)
            }

            // A refresh starts at 0. Otherwise the position continues after the plain awemes, e.g.
            // current position 3 with 4 plain awemes gives 7.
            val curPosition = if (isRefresh) 0 else {
                val idx = if (storyUserOrCollectionAweme.getUserStory() != null) {
                    (storyUserOrCollectionAweme.getUserStory()?.getCurrentPosition() ?: 0L).toInt()
                } else 0
                idx + plainAwemeList.size
            }

            var totalCount = if (storyUserOrCollectionAweme.getUserStory() != null) {
                storyUserOrCollectionAweme.getUserStory()?.getTotalCount() ?: 0L
            } else 0L
            val userFilterStoryInfo = highlightsResponse.getUserFilterStoryInfo()
            if (userFilterStoryInfo != null) {
                val filteredIds = userFilterStoryInfo.getFilterStoryIds()
                // Filtered ids are subtracted only while the total stays above their count: total
                // 10 with 3 filtered gives 7, but total 3 with 3 filtered stays 3.
                if (filteredIds != null && filteredIds.size > 0 && totalCount > filteredIds.size.toLong()) {
                    totalCount -= filteredIds.size.toLong()
                }
            }

            // Each filtered id is parsed with toLong, so a non-numeric id throws
            // NumberFormatException.
            highlightsResponse.getUserFilterStoryInfo()?.getFilterStoryIds()?.forEach { storyId ->
                val longId = storyId.toLong()
                val repoService = PubStatusHolder.repoServiceLazy.value as ISocPubStatusRepoService?
                repoService?.handleFilteredStory(highlightsUserId, longId.toString(), null)
            }

            // Copies the response list into a new ArrayList, so a missing list yields an empty
            // story page.
            val newAwemes = ArrayList(highlightsResponse.getAwemes() ?: emptyList())
            // A missing repo service makes the publishing flag false.
            val repoService2 = PubStatusHolder.repoServiceLazy.value as ISocPubStatusRepoService?
            val newIsPublished = repoService2?.isPublishing(highlightsUserId) == true

            val hasMoreBefore: Boolean
            val hasMoreAfter: Boolean
            val newMinIndex: Long
            val newMaxIndex: Long

            // Loading more with a user story keeps its hasMoreBefore and min cursor and ends at
            // the last highlight index. A refresh with a user story resets min to 0 and keeps its
            // max cursor and hasMoreAfter. Without a user story both paths give min 0 and max
            // highlightInfos.size - 1. Example: 5 infos, min cursor 2, not refreshing gives range
            // 2 to 4.
            if (isRefresh.not() && storyUserOrCollectionAweme.getUserStory() != null) {
                hasMoreBefore = storyUserOrCollectionAweme.getUserStory()!!.getHasMoreBefore()
                hasMoreAfter = false
                newMinIndex = minIndex.toLong()
                newMaxIndex = (highlightInfos.size - 1).toLong()
            } else {
                hasMoreBefore = false
                val userStoryForRefresh = if (isRefresh) {
                    storyUserOrCollectionAweme.getUserStory()
                } else null

                if (userStoryForRefresh != null) {
                    hasMoreAfter = userStoryForRefresh.getHasMoreAfter()
                    newMinIndex = 0L
                    newMaxIndex = maxIndex.toLong()
                } else {
                    hasMoreAfter = false
                    if (isRefresh.not()) {
                        newMinIndex = minIndex.toLong()
                        newMaxIndex = (highlightInfos.size - 1).toLong()
                    } else {
                        newMinIndex = 0L
                        newMaxIndex = maxIndex.toLong()
                    }
                }
            }

            // curPosition is passed twice, as a Long and as an Int. The remaining literal
            // arguments are the same for every page.
            val newUserStory = UserStory(
                newAwemes,
                totalCount,
                curPosition.toLong(),
                newIsPublished,
                newMinIndex,
                newMaxIndex,
                hasMoreAfter,
                hasMoreBefore,
                0L,
                false,
                null,
                null,
                false,
                null,
                0L,
                UserStoryCurrentInfo(null, null, 0),
                false,
                false,
                UserStoryCurrentInfo(-1, null, 0),
                curPosition,
                false,
                0L,
                null,
                false
            )

            // The view model records the page under the session and user before notifyStory
            // publishes the same UserStory.
            viewModel.onHighlightsFeedLoaded(sessionKey, highlightsUserId, isRefresh, newUserStory, highlightsResponse.extra.logid)
            viewModel.notifyStory(newUserStory)
        }

        TraceSection.end("StoryFeedViewModel@f54f.loadHighlightsFeed\$1")
    }
}

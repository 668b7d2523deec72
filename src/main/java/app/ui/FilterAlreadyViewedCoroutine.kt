/*
 * Runs a feed filter function and reports story items whose first story was recently viewed. A
 * story_already_viewed event is tracked for each such item, with the entry source, group id and
 * request id. The filter runs once on the given request info, and AwemeStoryUtils picks the story
 * items from its result. Recent posts are fetched and awaited only when at least one story item
 * exists. runCatching catches failures from any of these steps, and they only end the trace.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.story.service.StoryServiceImpl

class FilterAlreadyViewedCoroutine(
    private val function: (RequestIdAware) -> List<Aweme>,
    private val requestInfo: RequestIdAware,
    private val storyService: StoryServiceImpl,
    private val enterFrom: String,
) {
    suspend fun run() {
        TraceLogger.begin("StoryServiceImpl@9399.filterAlreadyViewedInFeed\$1")
        runCatching {
            val filteredAwemes = function(requestInfo).toMutableList()
            val storyAwemes = filteredAwemes.filter { AwemeStoryUtils.isStoryAweme(it) }
            // The return leaves run() from inside the inline runCatching block, so onSuccess is
            // skipped. That is why the trace is ended here first.
            if (storyAwemes.isEmpty()) {
                TraceLogger.end("StoryServiceImpl@9399.filterAlreadyViewedInFeed\$1")
                return
            }

            val postsObservable = RecentGidsServiceProxy.instance.fetchRecentPosts()
            val recentPosts = FlowUtils.await(postsObservable)
            // A set gives one lookup per story. For example, posts with ids a, b, a become {a, b},
            // and a story whose first id is b is reported.
            val recentAwemeIds = recentPosts.map(RecentAwemePost::awemeId).toSet()
            // Report stories whose first item was already viewed recently.
            for (aweme in storyAwemes) {
                val currentInfo = aweme.userStory?.currentInfo
                // Only stories without a current info are checked against the recent ids.
                if (currentInfo != null) {
                    continue
                }
                // An item is skipped if it has no user story, if its story list is empty, or if
                // the first story's id is null.
                val groupId = aweme.userStory
                    ?.getStories()
                    ?.getOrNull(0)
                    ?.getAid() ?: continue
                if (groupId !in recentAwemeIds) {
                    continue
                }
                val requestId = requestInfo.requestId
                EventTracker43.trackEventAll(
                    "story_already_viewed",
                    ParamsBuilder()
                        .putSanitized("enter_from", enterFrom)
                        .putSanitized("group_id", groupId)
                        .putSanitized("request_id", requestId)
                        .params,
                )
            }
        }.onFailure {
            // Exceptions from the filter, the fetch or event tracking are swallowed here; the
            // trace is still ended.
            TraceLogger.end("StoryServiceImpl@9399.filterAlreadyViewedInFeed\$1")
        }.onSuccess {
            TraceLogger.end("StoryServiceImpl@9399.filterAlreadyViewedInFeed\$1")
        }
    }
}

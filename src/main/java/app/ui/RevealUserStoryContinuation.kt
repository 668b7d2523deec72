/*
 * Requests the current user's reveal stories from StoryApi, maps the result into a
 * UserStoryResponse and emits exactly one response into the calling flow. Tracing wraps the whole
 * body and is closed in finally.
 */
package app.ui

import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.feed.model.story.UserStory
import com.ss.android.ugc.aweme.feed.model.story.UserStoryCurrentInfo
import com.ss.android.ugc.aweme.feed.model.story.UserStoryResponse
import com.ss.android.ugc.aweme.story.api.StoryApi
import com.ss.android.ugc.aweme.story.reveal.TiktokV1StoryGetUserRevealStoriesResponse
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<BaseResponse>.`app$ui$RevealUserStoryContinuation$getRevealUserStory`(cursor: Long, forceRefresh: Boolean) {
		TraceLogger.begin("StoryApiHelper@d003.getRevealUserStory\$1"); try {
		// Any Exception from the request is replaced by a default-constructed response, so the
		// collector still gets a response built from the fallbacks below.
		val result = try {
			StoryApi.getUserRevealStories(
				46,
				cursor,
				null,
				forceRefresh,
				UserIdProvider.currentUser()?.uid,
			)
		} catch (e: Exception) {
			TiktokV1StoryGetUserRevealStoriesResponse()
		}

		// A null story list becomes an empty ArrayList.
		val stories = ArrayList(result.stories.orEmpty())
		// Missing numbers fall back to 0 and missing flags to false, so a null totalCount gives
		// 0L.
		val totalCount = result.totalCount ?: 0L
		val currentPosition = result.currentPosition ?: 0L
		// Only the first eight arguments and the twentieth come from result, the twentieth being
		// currentPosition again as Int; all others are fixed constants.
		val userStory = UserStory(
			stories,
			totalCount,
			currentPosition,
			result.allViewed ?: false,
			result.minCursor ?: 0L,
			result.maxCursor ?: 0L,
			result.hasMoreAfter == true,
			result.hasMoreBefore == true,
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
			currentPosition.toInt(),
			false,
			0L,
			null,
			false,
		)
		// extra is copied so the raw result's extra data reaches the collector.
		val response = UserStoryResponse(userStory).apply {
			extra = result.extra
		}
		emit(response)
		} finally { TraceLogger.end("StoryApiHelper@d003.getRevealUserStory\$1") }
	}

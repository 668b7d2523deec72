/*
 * Fetches a highlight's detail for the given user and returns null instead of throwing. The
 * highlight id comes from the aweme in the component's video item params, and the request is
 * tagged with the skylight tag entrance.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.story.api.StoryApi
import com.ss.android.ugc.aweme.story.feed.immersive.component.post.HighlightStoryTagComponent
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightsAwemeDetailResponse

internal suspend fun HighlightStoryTagComponent.highlightTagFeedFetch(
    userId: String
): StoryHighlightsAwemeDetailResponse? {
    // The trace section is closed after runCatching, which catches thrown errors, so the end call
    // is reached even when the request fails.
    TraceSection.begin("HighlightStoryTagComponent@e5f5.jumpToHighlightsFeed\$1\$requestDeferred\$1")
    val runCatching =
        runCatching {
            StoryApi.highlightAwemeDetail(
                userId = userId,
                highlightId = (ItemParamsProvider.paramsOf(this) as VideoItemParams).aweme.aid,
                fromTab = HighlightEntrance.SKYLIGHT_TAG.value
            )
        }
    TraceSection.end("HighlightStoryTagComponent@e5f5.jumpToHighlightsFeed\$1\$requestDeferred\$1")
    return runCatching.getOrNull()
}

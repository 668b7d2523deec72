package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.story.highlights.feed.ShareHighlightCollectionFeedSharedVM
import com.ss.android.ugc.aweme.story.highlights.feed.ShareHighlightFeedSharedVM
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightsAwemeDetailResponse
import kotlinx.coroutines.withContext

/**
 * Coroutine for **handling highlight story playback** in IM chat.
 * Fetches aweme data and triggers appropriate share action based on type.
 */
suspend fun enterHighlightStoryPlayer(
    targetUserId: String,
    storyId: String,
    shareKey: String,
    highlightVM: ShareHighlightFeedSharedVM,
    context: Context,
    targetUser: User,
    source: String,
    sessionInfo: SessionInfo,
    collectionVM: ShareHighlightCollectionFeedSharedVM,
) {
    // The label must match the exitTraceSection call at the end of the function.
    enterTraceSection("StoryIMHelper@6be4.enterHighlightStoryPlayer$1")

    // Get highlight fetch manager (may contain prefetched data)
    val fetchManager = HighlightFetchManagerHolder.getHighlightFetchManager()

    // Check if aweme data already available
    val prefetchedAweme: Aweme? = fetchManager?.findAweme(targetUserId, storyId)

    // Fetch data if not prefetched
    val awemeDetail: StoryHighlightsAwemeDetailResponse? = if (prefetchedAweme == null)
        // The fetch runs on ioDispatcher only when nothing was prefetched, so at most one of
        // awemeDetail and prefetchedAweme is non-null. It happens before shareKey is checked, so
        // an unmatched key still triggers the fetch.
        withContext(ioDispatcher, StoryIMHighlightFetch(targetUserId, storyId))
    else null

    // Handle the different share types
    when (shareKey) {
        "share_highlight_story" -> {
            // Single highlight story share
            highlightVM.shareHighlight(
                context, targetUserId, storyId, awemeDetail, prefetchedAweme, targetUser, source, sessionInfo
            )
        }
        "share_highlight_story_collection" -> {
            // Collection of highlight stories share
            collectionVM.shareHighlightCollection(
                context, targetUserId, storyId, awemeDetail, prefetchedAweme, targetUser, source, sessionInfo
            )
        }
    }

    // This is reached for every shareKey, including ones that matched no branch.
    exitTraceSection("StoryIMHelper@6be4.enterHighlightStoryPlayer$1")
}

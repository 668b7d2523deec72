/*
 * Resolves a highlight story's aweme and hands it to the share view model that matches the entry
 * type. It first asks the fetch manager for a cached aweme, and only when that is missing does it
 * fetch the detail response on the background dispatcher. Either the aweme or the detail response
 * can be null, and both go to the highlight or collection share method chosen by fromType.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.story.highlights.IHighlightFetchManager
import com.ss.android.ugc.aweme.story.highlights.feed.ShareHighlightCollectionFeedSharedVM
import com.ss.android.ugc.aweme.story.highlights.feed.ShareHighlightFeedSharedVM
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightsAwemeDetailResponse
import kotlinx.coroutines.withContext

public suspend fun enterHighlightStoryPlayer(
    storyId: String,
    ownerId: String,
    fromType: String,
    shareHighlightFeedSharedVM: ShareHighlightFeedSharedVM,
    context: Context,
    curUser: User,
    enterFrom: String,
    sessionInfo: SessionInfo,
    shareHighlightCollectionFeedSharedVM: ShareHighlightCollectionFeedSharedVM,
) {
    var aweme: Aweme? = null
    var awemeDetailResponse: StoryHighlightsAwemeDetailResponse? = null
    // If the holder returns no manager, aweme stays null and the background detail fetch below
    // always runs.
    val highlightFetchManager: IHighlightFetchManager? = HighlightFetchManagerHolder.getHighlightFetchManager()
    aweme = highlightFetchManager?.getAweme(storyId, ownerId)
    // Only fetch the detail when the cached aweme is unavailable
    if (aweme == null) {
        // withContext suspends this caller until the background fetch returns, so the response is
        // in hand before either share call is made.
        awemeDetailResponse = withContext(CoroutineDispatchers.background) {
            StoryIMSdkHighlightFetch(storyId, ownerId)
        }
    }
    // A fromType other than the two share strings matches neither branch, so nothing is shared
    // even though the lookup above already ran.
    if (fromType == "share_highlight_story") {
        shareHighlightFeedSharedVM.shareHighlight(
            context = context,
            storyId = storyId,
            ownerId = ownerId,
            detailResponse = awemeDetailResponse,
            aweme = aweme,
            curUser = curUser,
            enterFrom = enterFrom,
            sessionInfo = sessionInfo,
        )
    } else if (fromType == "share_highlight_story_collection") {
        shareHighlightCollectionFeedSharedVM.shareHighlightCollection(
            context = context,
            storyId = storyId,
            ownerId = ownerId,
            detailResponse = awemeDetailResponse,
            aweme = aweme,
            curUser = curUser,
            enterFrom = enterFrom,
            sessionInfo = sessionInfo,
        )
    }
}

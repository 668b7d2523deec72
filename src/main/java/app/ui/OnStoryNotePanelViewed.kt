/*
 * Marks a story as viewed when the story note panel is shown. The extension loads the Aweme behind
 * the view model's dataCollection aid and records it in StoryCache. It then passes the Aweme to
 * handleAwemeViewed. That function sets the viewed flag and, for real published stories, records
 * the view, notifies the camera helper and reports through HotListState.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.story.Story
import com.ss.android.ugc.aweme.story.note.panel.StoryNotePanelUserVM

suspend fun StoryNotePanelUserVM.onStoryNotePanelViewed() {
    val authorStory = dataCollection
    val authorStoryAid = authorStory?.aid
    if (authorStory != null && authorStoryAid != null) {
        val aweme = loadAweme(authorStoryAid)
        if (aweme != null) {
            // 记录查看故事的行为
            StoryCache.instance.record(
                ContentType4.STORY,
                aweme.authorUid,
                aweme.aid,
                {}
            )
            // The same aweme.story is passed as both story and currentAwemeStory, and
            // previousStoryId is empty.
            handleAwemeViewed(
                "",
                aweme.story,
                aweme.story,
                aweme,
                aweme.authorUid,
                aweme.aid,
                aweme.awemeType,
                aweme.requestId
            )
        }
    }
}

internal fun handleAwemeViewed(
    previousStoryId: String,
    story: Story?,
    currentAwemeStory: Story?,
    currentAweme: Aweme,
    currentUid: String?,
    currentAid: String?,
    currentAwemeType: Int,
    currentRequestId: String?
) {
    // Missing or already viewed stories stop here, so repeat calls record nothing further.
    if (story == null || story.viewed) {
        return
    }

    // Faked or still publishing stories are only flagged as viewed locally; nothing is recorded or
    // reported.
    if (currentAwemeStory == null || currentAwemeStory.isFaked || currentAwemeStory.isPublishing) {
        currentAweme.story?.viewed = true
        return
    }

    if (currentAid == null) {
        return
    }

    currentAweme.story?.viewed = true
    StoryViewRecorder.instance.markViewed(currentUid, currentAid)
    StoryServiceDelegate.instance.storyCameraHelper.notifyViewed(null, currentAid, currentUid)

    // The position is passed as -1, and a null request id becomes an empty string.
    HotListState.report(
        -1,
        currentAwemeType,
        currentAweme,
        previousStoryId,
        currentAid,
        currentRequestId ?: ""
    )
}

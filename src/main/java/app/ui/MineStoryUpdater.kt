/*
 * Removes a story by aid from the current user's story and publishes in-memory story changes.
 * removeStory looks for the aid first among the fetched stories and then among the uploader's
 * pending stories, decrements totalCount, and hands the story to updateMineStory. updateMineStory
 * works on a clone of StoryAwemeFactory.cachedAweme, creating and caching a placeholder when none
 * exists. The caller's block produces a new UserStory, which is written back into the cached
 * aweme. A StoryChangeEvent is emitted on the subscription registry's subject only when the diff
 * against the old story is non-empty.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.getScheduleId
import com.ss.android.ugc.aweme.feed.model.story.UserStory
import com.ss.android.ugc.aweme.story.userstory.mine.MineUserStoryFetcher
import kotlin.jvm.internal.AwS587S0100000_25

// Helpers for mutating the current user's story.
object MineStoryUpdater {

    /**
     * Remove a story aweme.
     * @param aid aid of content
     */
    fun removeStory(aid: String) {
        run {
            MineUserStoryFetcher()
            val mineAweme = MineUserStoryFetcher.fetchMineStory()
            // Matching is by aid, and find returns only the first match, so at most one entry is
            // removed even if the aid repeats.
            val needDeleteAweme = mineAweme.userStory?.stories?.find { it.aid == aid }
            if (needDeleteAweme != null) {
                // Remove from stories
                mineAweme.userStory?.also {
                    it.stories.remove(needDeleteAweme)
                    it.totalCount = it.totalCount - 1
                    updateMineStory(AwS587S0100000_25(it, 512))
                }
            } else {
                // Remove from local scheduling queue if present
                val pendingDraft = StoryServiceDelegate.instance.getStoryUploader()
                    .getPendingStories()
                    .find { it.aid == aid }
                // When the aid is in neither the fetched stories nor the pending queue, nothing is
                // changed.
                if (pendingDraft != null) {
                    StoryServiceDelegate.instance.getStoryUploader().removePendingStory(pendingDraft.getScheduleId(), true)
                    mineAweme.userStory?.also {
                        it.totalCount = it.totalCount - 1
                        updateMineStory(AwS587S0100000_25(it, 513))
                    }
                }
            }
        }

    }

    /**
     * Update story in memory.
     * @param block how to mutate [UserStory]. Copy before mutating to avoid side effects.
     */
    fun updateMineStory(block: (userStory: UserStory?) -> UserStory) {
        val feedUserAweme = if (StoryAwemeFactory.cachedAweme != null) {
            StoryAwemeFactory.cachedAweme!!
        } else {
            StoryAwemeFactory.cachedAweme = StoryAwemeFactory.createPlaceholderAweme()
            StoryAwemeFactory.cachedAweme!!
        }.clone()
        val newStory = block(feedUserAweme.userStory)
        // Returning the same instance is only reported; the update still proceeds below.
        if (newStory === feedUserAweme.userStory) {
            val exception = IllegalArgumentException("Must copy")
            ErrorReporter5.report(exception)
        }
        // A result marked as a fake shell is neither stored in the cache nor announced to
        // subscribers.
        if (!newStory.fakeAwemeShell) {
            val oldStory = StoryAwemeFactory.cachedAweme?.userStory
            StoryAwemeFactory.cachedAweme?.userStory = newStory
            StoryAwemeFactory.cachedAweme?.author?.allStoryMetadata?.updateByUserStory(newStory)
            // Trigger observable change
            val storyProvider = StorySubscriptionCallback.subscriptionRegistry
            val resultAweme = StoryAwemeFactory.cachedAweme ?: StoryAwemeFactory.createPlaceholderAweme().also { it.userStory = newStory }
            val diff = StorySubscriptionCallback.diffUserStories(oldStory, newStory)
            // An update that produces no differences from the old story emits no event.
            if (diff.isNotEmpty()) {
                val notify = StoryChangeEvent(diff, newStory, resultAweme, null)
                storyProvider.subject.onNext(notify)
            }
        }

    }
}

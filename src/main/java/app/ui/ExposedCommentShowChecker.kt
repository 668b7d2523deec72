/*
 * Decides whether the exposed friend comment may show for a video item. The item must be in an
 * active fragment, of an event type that exposes friend comments, have its regular comments hidden
 * but the entry visible, and have a positive comment count. The compliance switch must read
 * exactly false. Then ExposedCommentLimiter is consulted: a permanent flag or an unexpired removal
 * period hides the comment. An expired period is cleared, along with the show count, before true
 * is returned.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

object ExposedCommentShowChecker {

    fun canShowExposedComment(it: VideoItemParams): Boolean {
        val aweme = it.aweme
        val mInitType = it.mEventType

        if (ActivityLifecycleRegistry.instance.isFragmentActive(it.fragment)
            && FriendFeedInteractionConfig.exposesFriendComments(mInitType)
        ) {
            // This passes only when regular comments cannot show but the comment entry is visible.
            if (!CommentServiceProvider.get().canShowComment(aweme) && CommentServiceProvider.get().isCommentEntryVisible(aweme)) {
                val statistics = aweme.statistics
                if (statistics == null || statistics.commentCount <= 0L || StoryFeedHelper.isStoryAweme(aweme)
                ) {
                    return false
                }

                // Only an explicit false lets the check continue; true or null hides the comment.
                if (ComplianceServiceProvider.getComplianceBusinessService()
                        .getExposedCommentSwitch().value != false
                ) {
                    return false
                }

                // run is inline, so each return false here returns from canShowExposedComment
                // itself.
                ExposedCommentLimiter.run {
                    val userId = ServiceLocator31.getAccountUserService().curUserId

                    // removeOnce
                    loadRemoveOnce()

                    if (ExposedCommentLimiter.getRemoveOnceCache()[userId]?.exposedCommentForeverRemoved == true) {
                        return false
                    }

                    val removeOnceData = ExposedCommentLimiter.getRemoveOnceCache()
                        .get(userId)?.exposedCommentRemoveOnceData
                    if (removeOnceData != null) {
                        // remove ,check if active
                        val elapsed = System.currentTimeMillis() - removeOnceData.startLimitTime

                        // Days are converted to milliseconds; for example, 3 days gives
                        // 259,200,000. An elapsed time equal to the limit still counts as active.
                        val limitMillis: Long = removeOnceData.totalLimitDays * 24L * 60 * 60 * 1000

                        // still active
                        if (elapsed <= limitMillis) {
                            return false
                        }

                        // The period has ended, so it is cleared from the cache and the store. The
                        // show count is also erased, so counting toward the next period starts
                        // again from 0. The remove count is left as it is, so each ended period
                        // still moves the user toward maxRemoveCount.
                        ExposedCommentLimiter.getRemoveOnceCache()
                            .get(userId)?.exposedCommentRemoveOnceData = null

                        ExposedCommentLimiter.removeOnceDataStore.value.erase(userId)

                        ExposedCommentLimiter.showCountStore.value.erase(userId)
                    }
                    return true
                }
            }
        }
        return false
    }
}

/*
 * Static chat helpers: one looks up follow status in the local contact store, one reports feedback
 * panel clicks without waiting on the shared IO scope, and one joins items with commas.
 */
package app.ui

import com.ss.android.ugc.aweme.im.ai.impl.smartreply.feedbackpanel.FeedbackPanelConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ChatUtils {
    
    /**
     * Get user follow status
     */
    @JvmStatic
    fun getFollowStatus(userId: String): String {
        val uid: Long = ImSettingsHelper.getSettingLong(userId)
        // A non-positive id yields an empty string and skips the lookup. A contact that isn't
        // found, or has no follow status, also yields an empty string.
        if (uid <= 0) {
            return ""
        }
        val existingUser = ContactServiceHolder.getInstance().userRepo.findContactByName(
            uid.toString(), null, "im_local_db"
        )
        return existingUser?.followStatus?.toString() ?: ""
    }

    /**
     * Report feedback panel click events
     */
    @JvmStatic
    fun reportFeedbackClick(config: FeedbackPanelConfig, targetUserId: String, feedbackUuid: String, clickLike: Boolean) {
        // Returns at once. The report runs later on the IO scope below, and the caller never sees
        // its outcome.
        scope.launch(
            block = FeedbackPanelClickReport(config, targetUserId, feedbackUuid, clickLike)
        )
    }

    /**
     * Use comma to join list elements
     */
    @JvmStatic
    fun joinWithComma(items: Collection<Any>): String {
        return if (items.isEmpty()) {
            ""
        } else {
            items.joinToString(separator = ",") { it.toString() }
        }
    }

    /**
     * Coroutine scope for chat related operations
     */
    private val scope: CoroutineScope = CoroutineScope(JobFactory.create() + Dispatchers.IO)
}

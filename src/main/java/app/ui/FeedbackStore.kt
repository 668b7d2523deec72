/*
 * Reads the current user's stored verdict on a message and hands out a per-user key-value
 * repository, reusing the one opened most recently.
 */
package app.ui

import android.util.LruCache
import com.bytedance.keva.Keva

object FeedbackStore {
    @Volatile
    var lastKey: String? = null
    var cachedRepo: Keva? = null
    val feedbackCache = LruCache<String, Boolean>(10)

    /**
     * Looks up this user's entry by numeric id; a non-numeric id, missing extra data or a missing
     * entry all yield false.
     */
    fun isPositive(message: ChatMessage): Boolean {
        val isThisSender =
            MessageHelper2.getPersistentExtraData(message)?.botFeedback?.feedbackMap?.get(getCurrentUserId().toLongOrNull())?.value == BotFeedbackType.BOT_FEEDBACK_TYPE_POSITIVE.value
        return isThisSender
    }

    fun isNegative(message: ChatMessage): Boolean {
        val isThisSender =
            MessageHelper2.getPersistentExtraData(message)?.botFeedback?.feedbackMap?.get(getCurrentUserId().toLongOrNull())?.value == BotFeedbackType.BOT_FEEDBACK_TYPE_NEGATIVE.value
        return isThisSender
    }

    // Keeps the repository of the most recently requested user.
    fun getRepository(userId: String): Keva {
        // Locking on the object keeps lastKey and cachedRepo changing together. Calls with A, A, B
        // open A, reuse A, then open B and replace A in the cache.
        synchronized(this) {
            val repository: Keva
            if (lastKey != userId) {
                lastKey = userId
                repository = Keva.getRepo(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("smart_reply_feedback_").append(userId)))
                cachedRepo = repository
            } else {
                // If the cache is empty while the key matches, the repo is opened again but not
                // stored.
                repository = cachedRepo ?: Keva.getRepo(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("smart_reply_feedback_").append(userId)))
            }
            return repository
        }
    }
}

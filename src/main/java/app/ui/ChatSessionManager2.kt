/*
 * Creates and tracks conversation managers, and gives each caller either a fresh manager or one it
 * already holds. Cached managers are stored in managers under a key built from type and category.
 * A non-cached manager of category 1 can be kept as sharedManager for later callers. clear drops
 * either one cached entry or all manager state, including TakoConversationManager's static models.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.tako.ccl.model.api.SubConversationEntranceInfo
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object ChatSessionManager2 {
    /**
     * Volatile, so a manager stored on one thread is seen by obtain on other threads.
     */
    @Volatile
    var sharedManager: TakoConversationManager? = null
    /**
     * Holds cached managers under keys from TakoCacheStore.buildCacheKey(type, category, null).
     */
    val managers = ConcurrentHashMap<String, TakoConversationManager>()
    val trackedIds: MutableSet<Long> = LinkedHashSet()
    val countByKey: MutableMap<String, Int> = LinkedHashMap()

    /**
     * A non-null key removes just that cached entry and leaves sharedManager and the static models
     * alone. A null key resets everything.
     */
    fun clear(key: String?) {
        if (key != null) {
            managers.remove(key)
            return
        }
        managers.clear()
        sharedManager = null
        TakoConversationManager.remoteExtModel.clear()
        TakoConversationManager.remoteConversationModel.clear()
        TakoConversationManager.edgeMessageModel.clear()
        TakoConversationManager.messageFlagsModel.clear()
        TakoConversationManager.deviceInfoModel.clear()
        TakoConversationManager.mapper.clear()
        TakoConversationManager.simpleConversationModel.clear()
        TakoConversationManager.previewUserModel.clear()
        TakoConversationManager.photoHistoryInfo = null
        TakoConversationManager.photoUrlMap = null
    }

    /**
     * Returns null if type or category is null or nothing is cached for them. It builds the key
     * the same way obtain does for cached managers.
     */
    fun getManager(type: Int?, category: Long?): TakoConversationManager? {
        var manager: TakoConversationManager? = null
        if (category != null && type != null) {
            manager = managers[TakoCacheStore.buildCacheKey(type, category, null)]
        }
        return manager
    }

    /**
     * Suspends while the manager executes, with no tag, then calls onFinished from the action.
     */
    suspend fun dispatch(manager: TakoConversationManager, onFinished: () -> Unit = {}) {
        manager.execute(action = { onFinished() }, tag = null)
    }

    /**
     * For example, two calls with reuseShared true, category 1 and cached false return the same
     * manager, and the callback runs only for the first. A call with category 2 always builds a
     * new manager.
     */
    fun obtain(
        context: Context,
        takoProvider: () -> Tako,
        fallbackAction: (() -> Unit)? = {},
        enterFrom: String = "inbox",
        conversationId: String = "",
        sessionKey: String = UUID.randomUUID().toString(),
        lifecycle: Lifecycle? = null,
        category: Long,
        type: Int,
        position: Int = 0,
        source: Int = 0,
        isPreview: Boolean = false,
        cached: Boolean = false,
        entranceId: String? = null,
        subConversationEntranceInfo: SubConversationEntranceInfo? = null,
        callback: (TakoConversationManager) -> Unit,
        reuseShared: Boolean = false,
        botId: String? = null,
    ): TakoConversationManager {
        var manager = sharedManager
        // Only a non-cached manager of category 1 is shared between callers.
        if (manager == null || !reuseShared || category != 1L || cached) {
            manager = TakoConversationManager(
                context, takoProvider, fallbackAction, enterFrom, conversationId, sessionKey, category, type,
                position, source, isPreview, botId, entranceId, subConversationEntranceInfo, lifecycle
            )
            // A cached manager replaces any earlier one with the same type and category.
            if (cached) {
                managers[TakoCacheStore.buildCacheKey(type, category, null)] = manager
            }
            // The callback runs before sharedManager is set, and it runs only for newly built
            // managers.
            callback(manager)
            if (reuseShared && category == 1L && !cached) {
                sharedManager = manager
            }
        }
        return manager
    }
}

/*
 * Keeps in-memory interaction signals for messages, grouped by user and then by bot. Each bot
 * holds an LRU cache of per-item signals, sized from the signal config. recordInteraction creates
 * any missing level when needed and sets flags according to the action type; cancel actions remove
 * the item.
 */
package app.ui

import android.util.LruCache
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.tako.personalization.TakoInteractMessageSignal

object InteractSignalCache {

    private val accountService = ServiceManager.get()
        .getService(IAccountService::class.java)

    /**
     * This is read once when the object initializes, and an empty id is stored as "0".
     */
    private var currentUserId =
        accountService.userService.curUserId.ifEmpty { "0" }

    private val signalCache = hashMapOf<String, UserInteractMessageModel>()

    /**
     * record like,dislike...
     */
    fun recordInteraction(
        botId: String,
        itemId: String,
        type: String
    ) {
        if (!TakoSignalConfigHolder.isRecordEnabled()) {
            return
        }

        val model = signalCache.getOrPut(currentUserId) {
            UserInteractMessageModel()
        }

        val cache = model.interactMessagesInTako.getOrPut(botId) {
            // The capacity is read only when a bot's cache is first created, so later config
            // changes do not resize existing caches.
            LruCache(TakoSignalConfigHolder.getConfig().takoInteractMessageCount)
        }

        // A missing item is stored with all flags null before the type is checked, so an unmatched
        // type still leaves a blank entry.
        val interactSignal = cache.get(itemId)
            ?: TakoInteractMessageSignal(itemId, null, null, null, null, null, null, null).also {
                cache.put(itemId, it)
            }

        when (type) {
            LongPressAction.LIKE.type -> {
                interactSignal.isLike = true
                // Like and dislike exclude each other: setting one clears the other to null.
                interactSignal.isDislike = null
            }

            LongPressAction.DISLIKE.type -> {
                interactSignal.isDislike = true
                interactSignal.isLike = null
            }

            LongPressAction.CANCEL_LIKE.type,
            LongPressAction.CANCEL_DISLIKE.type -> {
                cache.remove(itemId)
            }

            LongPressAction.COPY.type -> {
                interactSignal.isCopy = true
            }

            LongPressAction.SELECT_TEXT.type -> {
                interactSignal.isSelectText = true
            }

            LongPressAction.DELETE.type -> {
                interactSignal.isDelete = true
            }

            LongPressAction.REPORT.type -> {
                interactSignal.isReport = true
            }

            LongPressAction.SHARE.type -> {
                interactSignal.isShare = true
            }
        }
    }
}

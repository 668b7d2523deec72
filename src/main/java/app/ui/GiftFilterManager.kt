/*
 * Keeps the latest gift restriction per room and strips hidden gifts from gift panel pages.
 * applyOrUpdateInfoFromApi stores restrictions by room id. applyFilter later reads that entry,
 * merges one scene's hidden list with the lists of gifted receivers, and removes matching gifts
 * from each page in place.
 */
package app.ui

import com.bytedance.android.livesdk.gift.model.DynamicRestriction
import com.bytedance.android.livesdk.gift.model.GiftPage
import java.util.concurrent.ConcurrentHashMap

class GiftFilterManager {
    /**
     * ConcurrentHashMap lets storing and filtering touch the map from different threads without
     * extra locking.
     */
    val restrictionsById = ConcurrentHashMap<Long, DynamicRestriction>()

    /**
     * A null restriction is ignored, so any stored one stays in force.
     */
    fun applyOrUpdateInfoFromApi(restriction: DynamicRestriction?, roomId: Long) {
        if (restriction == null) return
        Logger.log("GiftFilterManager", "applyOrUpdateInfoFromApi:$roomId ${restrictionToString(restriction)}")
        // A restriction that differs from the stored one for a room replaces it; an equal one is
        // logged and ignored.
        if (restrictionsById[roomId] != restriction) {
            restrictionsById[roomId] = restriction
            Logger.log("GiftFilterManager", "applyOrUpdateInfoFromApi:$roomId applied")
        }
    }

    /**
     * An empty target list skips filtering; any Throwable from applyFilter is reported instead of
     * thrown, which can leave pages partly filtered.
     */
    fun applyFilterSafely(roomId: Long, pages: List<GiftPage>, targets: List<SendGiftTarget>) {
        if (targets.isEmpty()) return
        try {
            applyFilter(roomId, pages, targets)
        } catch (t: Throwable) {
            reportError(t, "GiftFilterManager")
        }
    }

    fun applyFilter(roomId: Long, pages: List<GiftPage>, targets: List<SendGiftTarget>) {
        // With no stored restriction for the room, pages are left untouched.
        val whole = restrictionsById[roomId] ?: return
        Logger.log(
            "GiftFilterManager",
            "try applyFilter:$roomId target(${
                targets.joinToString { "<${it.user.id}-${it.role.value}>" }
            }) with ${restrictionToString(whole)}"
        )
        val disabledIds = mutableSetOf<Long>()
        val scenes = whole.scenes
        // Only the hidden list of the first matching scene is applied
        if (matchService.isInMatch()) {
            val matchHiddenGids = scenes?.matchHiddenGids
            if (matchHiddenGids != null) {
                Logger.log("GiftFilterManager", "isInMatch apply res: ${matchHiddenGids.joinToString()}")
                disabledIds.addAll(matchHiddenGids)
            }
        } else if (isAnchorInLinkMic()) {
            val cohostHiddenGids = scenes?.cohostHiddenGids
            if (cohostHiddenGids != null) {
                Logger.log("GiftFilterManager", "isInCoHost apply res: ${cohostHiddenGids.joinToString()}")
                disabledIds.addAll(cohostHiddenGids)
            }
        } else if (!shouldFilterFlyMicGift()) {
            val multiguestHiddenGids = scenes?.multiguestHiddenGids
            if (multiguestHiddenGids != null) {
                Logger.log("GiftFilterManager", "isMultiGuest apply res: ${multiguestHiddenGids.joinToString()}")
                disabledIds.addAll(multiguestHiddenGids)
            }
        } else {
            val normalHiddenGids = scenes?.normalHiddenGids
            if (normalHiddenGids != null) {
                Logger.log("GiftFilterManager", "normal apply res: ${normalHiddenGids.joinToString()}")
                disabledIds.addAll(normalHiddenGids)
            }
        }
        // Example: targets with user ids 5 and 9 add hidden gifts only from receiver entries whose
        // userId is 5 or 9.
        val targetIds = targets.map { it.user.id }
        whole.receivers.forEach { restriction ->
            if (targetIds.contains(restriction.userId)) {
                disabledIds.addAll(restriction.hiddenGids)
            }
        }
        val disabledByAudience = isInCohostWithGuest()
        // removeAll edits the page lists in place, so callers holding these pages see the filtered
        // result.
        if (disabledIds.isNotEmpty() || disabledByAudience) {
            for (it in pages) {
                val res = it.gifts?.removeAll { gift -> gift.id in disabledIds }
                val favRes = it.favouriteGifts?.removeAll { gift -> gift.id in disabledIds }
                Logger.log("GiftFilterManager", "do applyFilter res: $res $favRes")
                // This fixed-id removal touches gifts only, not favouriteGifts.
                if (disabledByAudience) {
                    it.gifts?.removeAll { gift ->
                        gift.id in arrayOf(3930L, 7312L)
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun restrictionToString(it: DynamicRestriction?): String {
            it ?: return "[null]"
            return "[scenes:\n(n ${it.scenes?.matchHiddenGids?.joinToString()})\n(c ${it.scenes?.cohostHiddenGids?.joinToString()})\n(m ${it.scenes?.multiguestHiddenGids?.joinToString()})\n(${it.scenes?.normalHiddenGids?.joinToString()})\nreceivers:\n${
                it.receivers.joinToString("\n") { "(${it.userId} ->${it.hiddenGids.joinToString()} )" }
            }]"
        }
    }
}

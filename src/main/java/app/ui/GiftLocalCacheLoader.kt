/*
 * Reads a cached gift list string, parses it with Gson into a GiftListResult, registers it with
 * GiftManager, and returns only the pages of type 1 that still hold gifts after null entries are
 * removed. A missing or blank cache, any exception while reading or parsing, or no qualifying
 * pages all yield null, so callers get either a non-empty list or null.
 */
package app.ui

import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.GiftListResult
import com.bytedance.android.livesdk.gift.model.GiftPage

class GiftLocalCacheLoader {
    suspend fun loadFromLocal(): List<GiftPage>? {
        val cachedGiftPageList = arrayListOf<GiftPage>()
        try {
            val giftListStr = GiftCacheHolder.getCacheStore().read() as String?
            if (giftListStr.isNullOrBlank()) {
                Logger26.warn("no local cache now ")
                return null
            }
            val giftListResult = GiftCacheHolder.getGson().fromJson(giftListStr, GiftListResult::class.java)
            GiftManager.inst().cacheGiftListToMap(giftListResult, 0)
            for (giftPage in giftListResult.giftPages) {
                if (giftPage.pageType == 1) {
                    // Null entries are dropped from all three lists; favouriteGifts may itself be
                    // null, so its cleanup is skipped in that case.
                    giftPage.gifts.removeAll { it == null }
                    giftPage.frequentlyUsedGifts.removeAll { it == null }
                    giftPage.favouriteGifts?.removeAll { it == null }
                    if (giftPage.gifts.isNotEmpty()) {
                        cachedGiftPageList.add(giftPage)
                    }
                }
            }
        } catch (ex: Exception) {
            Logger26.warn("load gift local cache failed ${ex.message}")
            return null
        }
        return if (cachedGiftPageList.isEmpty()) {
            null
        } else {
            cachedGiftPageList
        }
    }
}

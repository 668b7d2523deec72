/*
 * Tracks the current level-up gift and checks whether a gift id or panel item matches it, is opted
 * out or is locked. levelUpGiftInfo is shared mutable state that these checks read. While it is
 * null, no id matches and buildLevelUpGiftState returns null.
 */
package app.ui

import com.bytedance.android.livesdk.api.revenue.level.IUserLevelService
import com.bytedance.android.livesdk.gift.model.GiftsInfo
import com.bytedance.android.livesdk.model.Gift

object GiftLevelUpUtils {
    var levelUpGiftInfo: GiftsInfo.LevelUpGiftInfo? = null
    var isPending = false
    val giftIds = mutableSetOf<Long>()

    fun isLevelUpGiftId(giftId: Long?): Boolean {
        if (giftId == null) return false
        return giftId == levelUpGiftInfo?.giftId
    }

    /**
     * Returns a GiftSource2 only when the gift, its id and levelUpGiftInfo are all non-null and
     * the ids match. pendingCount falls back to 0 when no user level info is available.
     */
    fun buildLevelUpGiftState(gift: Gift?): GiftSource2? {
        val giftId = gift?.id ?: return null
        val info = levelUpGiftInfo ?: return null
        if (giftId != info.giftId) return null
        return GiftSource2(info.giftId, info.leftCountToLevelUp, info.levelUpCount, info.currentCount).apply {
            pendingCount = ServiceLocator12.get(IUserLevelService::class.java).getUserLevelInfo()?.level ?: 0
        }
    }

    fun isLevelUpGiftOptOut(item: GiftPanelItem2<*>?): Boolean {
        // A null item gives false. Otherwise an item counts as opted out only when it is lock type
        // 8 and the user's level status equals 2.
        val isOptOut = item?.isLockType8() == true && ServiceLocator12.get(IUserLevelService::class.java).getUserLevelInfo()?.levelStatus == 2
        Logger20.log("GiftLevelUpUtils", "isLevelUpGiftOptOut: $isOptOut")
        return isOptOut
    }

    fun isLockedLevelUpGift(item: GiftPanelItem2<*>?): Boolean {
        return item != null && item.isLockType8Locked() && !item.isHighlightEnabled()
    }
}

/*
 * Snapshot of a battle item effect's remaining time, 30 by default, with optional item and card
 * info plus initialization and fallback-request flags.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE

data class BattleItemEffectLeftState(
    @JvmField val leftTime: Long = 30L,
    @JvmField val itemInfo4FE: ItemInfo4FE?,
    @JvmField val initialized: Boolean = true,
    @JvmField val unifiedCardInfoWithParams: UnifiedCardInfoWithParams? = null,
    @JvmField val fromFallbackRequest: Boolean = false
)

/*
 * Battle item card aimed at a target anchor, holding who sent it, when, and the start and duration
 * of its effect.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.match.BattleUserInfo
import java.util.UUID

data class BattleCard(
    val itemId: UUID,
    val cardType: Int,
    val sendUser: BattleUserInfo?,
    val sendTimeSec: Long,
    val targetAnchorId: Long,
    val effectStartTimeSec: Long,
    val effectDurationSec: Long
) {
    /**
     * Logs show the label UnifiedBattleItemCardInfo rather than BattleCard, so search logs by that
     * name.
     */
    override fun toString() =
        "UnifiedBattleItemCardInfo(itemId=$itemId, cardType=$cardType, sendUser=$sendUser, sendTimeSec=$sendTimeSec, targetAnchorId=$targetAnchorId, effectStartTimeSec=$effectStartTimeSec, effectDurationSec=$effectDurationSec)"
}

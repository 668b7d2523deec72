/*
 * Describes a gameplay privilege bubble and decides from its type whether it may show. Invite
 * bubbles are always blocked, and other types pass only when their id is in the matching
 * EventBus12 list.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.common.Text

class GameplayBubbleConfig {
    var id: Long = 0

    var type: String = ""

    var expireTime: Long = 0

    var title: Text? = null

    fun isBlocked(): Boolean {
        if (type == "privilege_level_up_blast_invite_bubble") {
            return true
        }
        val validIds = if (type == "privilege_gameplay_gift_bubble") {
            EventBus12.gameplayGiftList.value()
        } else {
            EventBus12.gameplayUpgradeList.value()
        }
        // A null list counts as not containing the id, so the bubble is blocked.
        return !(validIds?.contains(id) ?: false)
    }

    fun messageType(): GuideType4 {
        return when (type) {
            "privilege_gameplay_gift_bubble" -> GuideType4.GAMEPLAY_GIFT
            "privilege_level_up_blast_invite_bubble" -> GuideType4.GAMEPLAY_INVITE
            else -> GuideType4.GAMEPLAY_UPGRADE
        }
    }
}

/*
 * Adapts a FollowGuideBottomCardWidget to the conflict-avoidance contract, with priority 6 and
 * always enabled. showComponent makes the card step aside for a slot. It may activate the notify
 * lifecycle, hide the slot, and pick one of four visibility routes from the duration control and
 * the card's key sets. For hideKeys slots it also marks the card hidden in the data channel.
 * refreshCard reverses this once the conflict ends, and avoidSceneMap lists the five scenes the
 * card avoids under key 1.
 */
package app.ui

import com.bytedance.android.live.uikit.setting.LiveConflictAvoidFollowCapsulePositionOpt
import com.bytedance.android.live.uikit.setting.LiveConflictAvoidInputAnimOpt
import com.bytedance.android.livesdk.chatroom.widget.followguide.FollowGuideBottomCardWidget
import com.bytedance.android.livesdkapi.depend.event.FollowGuideBottomCardShow
import com.bytedance.android.livesdkapi.depend.event.FollowGuideBottomCardVisibilityAnimInfo

/* ========== 关注引导卡片 ========== */
class FollowGuideCardComponent(val card: FollowGuideBottomCardWidget) : ConflictComponent {

    // 优先级
    override val priority: Int = 6
    override val isEnabled: Boolean = true

    /**
     * Strict mode needs only isShowing, while non-strict mode also needs keepVisible.
     * ConflictObserver's recovery path therefore treats a showing card without keepVisible as not
     * shown.
     */
    override fun canShowCard(strict: Boolean): Boolean {
        return if (strict) {
            card.isShowing()
        } else {
            card.isShowing() && card.keepVisible
        }
    }

    override fun showComponent(slotName: String, sub: Any?): Boolean {

        // This runs before the isShowing check, so activation can happen even when the method then
        // returns false.
        if (!BlockListChecker.isNotInBlockList(6)) {
            MsgNotifyLifecycleManager.tryActivate(card.dataChannel, card, card.notifyItem, this)
        }

        // A false result here keeps ConflictObserver from logging the show-control event.
        if (!card.isShowing()) {
            return false
        }

        // 非底部面板，或底部面板未处于强制状态时，隐藏对应槽位
        if (slotName != "LIVE_BOTTOM_SHEET" || !FollowStateManager.getState().forced) {
            card.setSlotVisible(slotName, false)
        }

        // 展示时长控制
        val notifyControl = card.notifyItem as? DurationControl
        // This is checked first, so an ended long notification takes the short remaining-time
        // route even when slotName is in widgetKeys or delayedKeys.
        if (notifyControl != null && notifyControl.isLongNotifyEnded()) {
            card.updateVisibility(true, false, true, this, RouteMode.SHORT_REMAIN_TIME)
        } else if (card.widgetKeys.contains(slotName)) {
            // 命中 widgetKeys 时临时隐藏，并安排关闭
            card.avoidReason = AvoidReason(slotName, false, false, 12)
            card.updateVisibility(false, false, false, this, null)
            card.scheduleDismiss()
        } else if (card.delayedKeys.contains(slotName)) {
            card.avoidReason = AvoidReason(slotName, true, true, 8)
            card.updateVisibility(true, false, false, this, null)
        } else {
            card.avoidReason = AvoidReason(slotName, true, false, 12)
            card.updateVisibility(true, false, false, this, null)
            // Removes pending handler callbacks and messages whose token is the delayedKeys
            // object.
            card.handler.removeCallbacksAndMessages(card.delayedKeys)
        }

        // This applies whichever route was chosen above; the capsule-position switch suppresses
        // only the animation info, not the show flag.
        if (card.hideKeys.contains(slotName)) {
            card.dataChannel?.put(FollowGuideBottomCardShow::class.java, false)
            if (!LiveConflictAvoidFollowCapsulePositionOpt.enable()) {
                card.dataChannel?.put(FollowGuideBottomCardVisibilityAnimInfo::class.java, FollowGuideAnimInfo(false, false))
            }
        }
        return true
    }

    override fun refreshCard() {
        if (card.isShowing()) {
            // applyAvoidName runs after resetState, using whatever avoidReason holds at that
            // point.
            card.resetState()
            card.avoidReason?.let { card.applyAvoidName(it.name) }
            // 尝试激活
            MsgNotifyLifecycleManager.onActive(card.dataChannel, card, card.notifyItem, null)
        } else {
            card.applyFrequencyControl(false)
        }
        if (LiveConflictAvoidInputAnimOpt.enable()) {
            // Only a stored false is flipped back to true, undoing the hideKeys branch of
            // showComponent; a null value is left untouched.
            if (card.dataChannel?.get(FollowGuideBottomCardShow::class.java) == false) {
                card.dataChannel?.put(FollowGuideBottomCardShow::class.java, true)
                if (!LiveConflictAvoidFollowCapsulePositionOpt.enable()) {
                    card.dataChannel?.put(FollowGuideBottomCardVisibilityAnimInfo::class.java, FollowGuideAnimInfo(true, false))
                }
            }
        }
    }

    override fun onDestroy() {}

    /**
     * A new map is built on each read, and only key 1 is defined.
     */
    override val avoidSceneMap: Map<Int, List<String>>
        get() = hashMapOf(
            1 to listOf(
                "NORMAL_POLL_STATE",
                "GIFT_POLL_STATE",
                CardSlot.ecommerceGuidanceSlot.slotName,
                CardSlot.ecommerceGuidanceTooltip.slotName,
                CardSlot.clearScreen.slotName
            )
        )
}

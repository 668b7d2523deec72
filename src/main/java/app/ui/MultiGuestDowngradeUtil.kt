/*
 * Sends analytics events for multi-guest downgrade: one when the disconnect panel is used and one
 * when the audio-only toast appears. Each method creates an event through LiveEventFactory, adds
 * the common fields through MultiGuestLogHelper, sets its own fields and sends it. Each put call
 * passes the value first and the field name second.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.getMultiGuestDataHolder
import com.ss.android.ugc.tiktok.lite.R

object MultiGuestDowngradeUtil {

    @JvmField
    var downgradeEnabled = false

    /**
     * 主播断开连麦/连麦中降级时，打点事件livesdk_multi_anchor_downgrade_disconnect_panel，参数如下：
     * - trigger string：只剩一人或断开全部（`disconnect_all`）时上报
     */
    fun reportDisconnectPanel(trigger: String) {
        // If this gate is off, no event is sent at all.
        val b = AvatarAbilityGate.isEnabled()
        if (!b) return
        // A missing data holder counts as 0 linked guests, so then only "disconnect_all" reports.
        // For example, 2 guests with trigger "leave" sends nothing, while 1 guest sends the event.
        val linkedGuestNum = getMultiGuestDataHolder()?.linkedGuestNum?:0
        if (linkedGuestNum == 1 || trigger == "disconnect_all") {
            val event = LiveEventFactory.create("livesdk_multi_anchor_downgrade_disconnect_panel")
            MultiGuestLogHelper.appendCommon(event)
            event.put(trigger, "trigger")
            event.send()
        }
    }

    /**
     * 弹出只剩音频提示时，打点事件livesdk_toast_msg_show：
     * - user_type string：主播为“anchor”，其他为“user”
     * - msg_content string：提示文案
     * - msg_id string：提示文案对应的 key
     * - extra string：mg_downgrade_only_audio
     */
    fun showAudioOnlyToast() {
        // The two branches differ only in user_type, the text resource and msg_id.
        if (!LinkRoleHelper.isAnchor()) {
            val msgContent = ResourceUtils.getString(R.string.uit)
            val msgId = "ttlive_audioModeMultiGuest_guestScreen_settingsPanel_audioOnlyDesc"
            val event = LiveEventFactory.create("livesdk_toast_msg_show")
            MultiGuestLogHelper.appendCommon(event)
            event.put("user", "user_type")
            event.put(msgContent, "msg_content")
            event.put(msgId, "msg_id")
            event.put("mg_downgrade_only_audio", "extra")
            event.send()
        } else {
            val msgContent = ResourceUtils.getString(R.string.uio)
            val msgId = "ttlive_audioModeMultiGuest_creatorScreen_cannotTurnOnCameraToast"
            val event = LiveEventFactory.create("livesdk_toast_msg_show")
            MultiGuestLogHelper.appendCommon(event)
            event.put("anchor", "user_type")
            event.put(msgContent, "msg_content")
            event.put(msgId, "msg_id")
            event.put("mg_downgrade_only_audio", "extra")
            event.send()
        }
    }
}

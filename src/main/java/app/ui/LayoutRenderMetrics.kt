/*
 * Holds the timestamps of one layout render run and sends them as a single event once both the RTC
 * render side and the business view side have finished. AnchorLayoutDelegate.getLayoutInfo sets
 * pipelineStartTime, onLayoutStart sets renderStartTime, onRequest fills rtcRenderDuration and
 * onLayoutCommitted fills bizViewDuration. Whichever of the last two arrives second calls
 * reportAndReset, which sends the event and zeroes the run.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.currentUserIsAnchor
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import kotlin.math.max

/**
 * 连麦布局的监控指标
 */
class LayoutRenderMetrics : LayoutStatusListener {
    /**
     * Ignores the call unless a run has started. rtcRenderDuration is measured from
     * renderStartTime.
     */
    override fun onRequest(slotKey: String) {
        if (pipelineStartTime == 0L) {
            return
        }
        rtcRenderDuration = System.currentTimeMillis() - renderStartTime
        if (bizViewDuration != 0L) {
            reportAndReset(slotKey)
        }
    }

    override fun onLayoutStart(slotKey: String) {
        renderStartTime = System.currentTimeMillis()
        val linkModel = LiveInteractSettings.settings().linkMode
        // A switch is tracked only in link mode 2, and only when the key differs from the
        // layoutKey stored by the last reportAndReset.
        if (linkModel == 2 && slotKey != layoutKey) {
            if (currentUserIsAnchor()) {
                EventTrackerRegistry.tracker.track("linkmic_anchor_layout_switch")
            } else {
                EventTrackerRegistry.tracker.track("linkmic_guest_layout_switch")
            }
        }
    }

    /**
     * Outside link mode 2 the run is reset without an event. Example: pipeline 1000, render start
     * 1200, rtc 600 and biz view 100 give parse_duration 200 and total_duration max(600, 100) +
     * 200 = 800. A missing room turns anchor_id into the text null.
     */
    fun reportAndReset(slotKey: String) {
        val linkModel = LiveInteractSettings.settings().linkMode
        if (linkModel != 2) {
            layoutKey = slotKey
            pipelineStartTime = 0
            renderStartTime = 0
            layoutEndTime = 0
            rtcRenderDuration = 0
            bizViewDuration = 0
            return
        }
        val room =
            DataChannelGlobal.LLILLJJLI.cd0(
                RoomKey::class.java
            )
                ?: DataChannelGlobal.LLILLJJLI.cd0(
                    LegacyRoomKey::class.java
                )
        val params = HashMap<String, String>().also {
            it["origin_layout_key"] = layoutKey
            it["target_layout_key"] = slotKey
            it["layout_id"] = LayoutListenerRegistry.current().getController().getLayoutId()
            it["room_id"] = room?.idStr ?: ""
            it["anchor_id"] = (room?.ownerUserId).toString()
            val user = UserService.getInstance().user().LJIJI()
            it["role_type"] = if (AudioStateHelper.isAnchor(user)) "anchor" else "guest"
            it["guest_cnt"] = getGuestCount().toString()
            it["is_guest_connection"] = if (getGuestCount() > 0) "1" else "0"
            it["rust_sdk_version"] = "41.6.0-rc.0"
            val mode = LayoutSettingPairs.currentMode()
            it["layout_setting"] = LayoutSettingPairs.settingsPair(mode).first
            it["window_setting"] = LayoutSettingPairs.settingsPair(mode).second
            it["parse_duration"] = (renderStartTime - pipelineStartTime).toString()
            it["rtc_render_duration"] = rtcRenderDuration.toString()
            it["biz_view_duration"] = bizViewDuration.toString()
            val duration = max(rtcRenderDuration, bizViewDuration) + (renderStartTime - pipelineStartTime)
            it["total_duration"] = duration.toString()
        }

        val event = LiveEventFactory.createEvent("livesdk_linkmic_layout_render_duration_event")
        event.putAllParams(params)
        event.send()

        // The target key becomes the new origin, so onLayoutStart and the next report compare
        // against it.
        layoutKey = slotKey
        pipelineStartTime = 0
        renderStartTime = 0
        layoutEndTime = 0
        rtcRenderDuration = 0
        bizViewDuration = 0
    }


    /**
     * Zero means unset, and a zero pipelineStartTime makes onRequest return early.
     */
    var pipelineStartTime: Long = 0
    var renderStartTime: Long = 0
    var layoutEndTime: Long = 0
    var rtcRenderDuration: Long = 0
    var bizViewDuration: Long = 0

    var layoutKey: String = ""

    companion object {

        const val DEFAULT_COUNT = 0

        // 获取连麦用户数量
        fun getGuestCount(): Int {
            // Subtracts one from the link user count, so 3 users give 2 and an empty list gives
            // -1. Without a link session or user list it returns DEFAULT_COUNT.
            ServiceLocator.getInstance().getLinkSession()?.getLinkUsers()
                ?.size?.minus(1)
                ?.let {
                    return it
                }

            return DEFAULT_COUNT
        }
    }
}

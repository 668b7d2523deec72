/*
 * Builds and sends guest-link monitoring events from the anchor side, and maps leave reasons to
 * trace names. reportEvent stamps the event name into the caller's JSONObject and gathers room,
 * user, link-mic, device, network and experiment fields into a map. It copies into the JSON only
 * the keys the caller has not already set. It then fills any missing time fields and takes a
 * report_id from the shared sequence counter in ConfigProvider5, advancing that counter. The event
 * is sent only if the sampling check for its monitor key passes, and the caller's JSONObject is
 * changed in place either way.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.linkmic.LinkmicSequentialEventReportSetting
import com.bytedance.android.livesdk.livesetting.linkmic.TTliveAnchorDeviceScoreSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveAbLabelSetting
import com.bytedance.android.livesdk.livesetting.other.SlardarSampleSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.ttnet.TTNetInit
import org.json.JSONObject

/**
 * Guest-link anchor reporter.
 */
class GuestLinkAnchorReporter : GuestReporterBase() {

    companion object {
        const val reportVersion = 0
        /**
         * Captured once, when the companion is initialised on first use of the class; Java callers
         * read it as a plain static field.
         */
        @JvmField
        val classLoadTime = System.currentTimeMillis()  // class load time

        init {
            // results unused
            System.currentTimeMillis()
            System.currentTimeMillis()
        }

        // ═══════════════════════════════════════════
        // leaveReason
        // 将离开原因映射为上报值
        // ═══════════════════════════════════════════
        fun reportLeaveReason(reason: String) {
            // Maps a client leave reason to its reported name; e.g. "leave_with_kicked_out"
            // becomes "anchor_kick_out_guest", and any reason not listed becomes "others".
            val mappedName = when (reason) {
                "leave_normally" -> "guest_over"                       // valid leave
                "leave_with_detach_view" -> "connection_end"        // disconnect
                "guest_pause" -> "guest_pause"                    // pause
                "leave_with_kicked_out" -> "anchor_kick_out_guest"        // kicked
                "quick_leave_normally" -> "guest_over_quickly"            // fast leave
                else -> "others"
            }
            GameLinkTrace.trace(mappedName)
        }

        fun reportEvent(eventName: String, jsonObject: JSONObject) {
            // event_id is written first and unconditionally, so it replaces any value the caller
            // put there.
            JsonUtils9.putString("event_id", eventName, jsonObject)
            // Fields are collected here first and merged afterwards, so keys the caller already
            // set take priority over them.
            val params = HashMap<String, Any?>()

            val provider = ConfigProvider5.getInstance()

            // --- room 提取 ---
            val room = DataChannelGlobal.LLILLJJLI.cd0(RoomSetting::class.java) as Room?
            val roomId = if (room != null && Room.isValid(room)) {
                // Room id falls back to "0" when there is no room, the room fails Room.isValid, or
                // its idStr is null.
                room.idStr ?: "0"
            } else {
                "0"
            }
            var anchorId = 0L
            // anchor_id needs a valid room, but live_type is recorded for any non-null room, valid
            // or not; with no room live_type is not set and anchor_id stays 0.
            if (room != null && Room.isValid(room)) {
                anchorId = room.ownerUserId ?: 0L
                params["live_type"] = LiveTypeMapper.getLiveTypeName(room.streamType)
            } else if (room != null) {
                params["live_type"] = LiveTypeMapper.getLiveTypeName(room.streamType)
            }
            // --- 填充基础字段 ---
            params["room_id"] = roomId
            params["anchor_id"] = anchorId
            params["in_rtc_room"] = provider.pendingInviteAccept
            params["role_type"] = "anchor"
            // vendor is always derived from RtcVendor.fromValue(0) and stored as the string form
            // of its value.
            params["vendor"] = RtcVendor.fromValue(
                0
            ).value.toString()
            params["link_mic_id"] = provider.linkMicId
            val user = UserService.getInstance().user()
            // With no logged-in user the current user id is 0, and getCurrentLinkMicId is queried
            // with that 0.
            val currentUserId = user?.getCurrentUserId() ?: 0L

            params["current_user_id"] = currentUserId
            params["current_linkmic_id"] = LinkMicTracker.INSTANCE.getCurrentLinkMicId(currentUserId)
            params["server_timestamp"] = TimeUtils5.serverTime()
            params["link_type"] = "video"

            params["device_score"] = TTliveAnchorDeviceScoreSetting.getValue()

            // The connection type is widened to Long so the merge loop below writes it with
            // putLong.
            params["network_type"] = TTNetInit.getEffectiveConnectionType().toLong()

            // Missing AB params are sent as an empty string rather than being skipped.
            val abParams = GuestHintStore.getAbParams() ?: ""
            params["guest_ab_params"] = abParams

            params["live_ab_label"] = LiveAbLabelSetting.getValue()
            params["sequential_enable"] = LinkmicSequentialEventReportSetting.getValue().enable

            // 将 jsonObject 尚未包含的 params 字段写入 jsonObject
            for (entry in params.entries) {
                // Keys already present in jsonObject are kept, and null map values are skipped;
                // e.g. a null link_mic_id leaves that key absent.
                if (!jsonObject.has(entry.key)) {
                    val value = entry.value ?: continue
                    // Long, Float, Double, JSONObject and String values use typed writers; any
                    // other type is written as its toString() text, e.g. an Int 3 becomes "3".
                    when (value) {
                        is Long -> JsonUtils9.putLong(entry.key, value, jsonObject)
                        is Float -> JsonUtils9.putFloat(jsonObject, entry.key, value)
                        is Double -> JsonUtils9.putDouble(value, entry.key, jsonObject)
                        is JSONObject -> JsonUtils9.putJson(entry.key, jsonObject, value)
                        is String -> JsonUtils9.putString(entry.key, value, jsonObject)
                        else -> JsonUtils9.putString(entry.key, value.toString(), jsonObject)
                    }
                }
            }

            // ── 公共时间字段 ──
            if (!jsonObject.has("server_timestamp")) {
                // Time fields are added only when absent, so values set by the caller or by the
                // merge above are not overwritten.
                JsonUtils9.putLong("server_timestamp", TimeUtils5.serverTime(), jsonObject)
            }
            if (!jsonObject.has("client_and_server_diff_time")) {
                JsonUtils9.putLong("client_and_server_diff_time", Clock.getDiffTime(), jsonObject)
            }
            if (!jsonObject.has("client_timestamp")) {
                JsonUtils9.putLong("client_timestamp", System.currentTimeMillis(), jsonObject)
            }
            // report_id takes the current counter value and the counter is then incremented; e.g.
            // a counter of 7 yields report_id "7" and leaves 8 for the next event. This happens
            // before sampling, so events that are not sent still use up a number.
            JsonUtils9.putString("report_id", ConfigProvider5.getInstance().eventTimeSeq.toString(), jsonObject)
            ConfigProvider5.getInstance().eventTimeSeq = ConfigProvider5.getInstance().eventTimeSeq + 1

            // === 采样与上报 ===
            // 未命中采样则不上报
            if (!SlardarSampleSetting.isReport("ttlive_client_guest_link_anchor_monitor", 0.1)) {
                // An event that fails the sampling check is dropped after the JSON has already
                // been filled.
                return
            }
            ErrorEvent.report("ttlive_client_guest_link_anchor_monitor", 0, jsonObject)
        }
    }
}

/*
 * Builds analytics payloads for a guest's camera changes in a multi-guest live session and sends
 * each one through EventTracker18. Each companion function fills its own string map and tracks it
 * under its own event name. reportGuestCameraOnOff also passes its map to PairUtils2.dispatch
 * before tracking, then writes a separate JSON info log. No state is shared between calls.
 */
package app.ui

import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import org.json.JSONObject
import java.util.HashMap

class GuestCameraLog {

    companion object {

        const val DEFAULT_VALUE = 0

        fun reportCameraSwitch(
            cameraState: Int,
            switchFrom: String,
            way: String
        ) {
            // Common params are filled first, so any of them sharing a key with the explicit puts
            // below are overwritten by those puts.
            val logData = HashMap<String, String>().apply {
                CommonParamsFiller.fill(null, this)
                put("connection_type", "guest")
                put("switch_to", switchFrom)
                put("way_of_switch", way)
                // The integer state goes in as plain text, so a cameraState of 1 becomes "1".
                put("is_success", cameraState.toString())
                put("is_mg_downgrade", if (AvatarAbilityGate.isDowngraded()) "1" else "0")
            }
            EventTracker18.track("livesdk_camera_on_and_off", logData, null, true)
        }

        // 埋点： livesdk_guest_camera_on_and_off
        fun reportGuestCameraOnOff(
            isSuccess: Boolean?,
            way: String,
            activeOrPassive: String?,
            isOn: Boolean,
            isFacingFront: Boolean
        ) {

            val logData = HashMap<String, String>()
            // Both "apply" and "join_direct" report guest_apply_anchor; a null or any other value
            // leaves guest_invite_type out of the map.
            when (activeOrPassive) {
                "invite" -> logData["guest_invite_type"] = "anchor_invite_guest" // anchor_invite_guest
                "apply" -> logData["guest_invite_type"] = "guest_apply_anchor" // guest_apply_anchor
                "others" -> logData["guest_invite_type"] = "others"
                "join_direct" -> logData["guest_invite_type"] = "guest_apply_anchor"
            }
            // The anchor, room and guest ids are added only when the data channel currently holds
            // a room; otherwise all three keys are absent.
            val room = DataChannelGlobal.instance.get(RoomSetting::class.java) as Room?
            room?.let {
                logData["anchor_id"] = it.ownerUserId.toString()
                logData["room_id"] = it.idStr
                logData["guest_id"] = UserService.getInstance().user().currentUserId.toString()
            }
            logData["connection_type"] = "guest"
            logData["switch_to"] =
                if (isOn) {
                    if (isFacingFront) {
                        "rear"
                    } else {
                        "front"
                    }

                } else {
                    "off"
                }
            logData["way_of_switch"] = way
            logData["is_mg_downgrade"] = if (AvatarAbilityGate.isDowngraded()) "1" else "0"
            // A null isSuccess leaves is_success out entirely rather than writing "0".
            isSuccess?.let {
                logData["is_success"] = if (!it) "0" else "1"
            }

            // dispatch receives the same map that is tracked on the next line, before tracking
            // happens.
            PairUtils2.dispatch(logData)
            EventTracker18.track("livesdk_guest_camera_on_and_off", logData, null, true)

            // This log records only on/off and the way; isOn true with way "click" gives switch
            // "on", way "click".
            val logDataText = JSONObject().apply {
                put("log_name", "ttlive_multilive_guest_switch_camera")
                put("switch", if (isOn) "on" else "off")
                put("way", way)
            }.run { ViewUtils5.jsonToString(this) }

            Logger26.info("MultiLiveGuestSwitchCamera", logDataText)
        }

        //埋点 livesdk_guest_camera_on_and_off_save
        fun reportCameraSave(
            saveType: Int,
            way: String,
            mGInteractionId: String,
            guestInviteType: String,
            isToCamera: Boolean
        ) {
            val logData = HashMap<String, String>().apply {
                CommonParamsFiller.fill(null, this)
                put("switch_to", if (isToCamera) "on" else "off")
                put("way_of_switch", way)
                put("link_id", mGInteractionId)
                // Only "apply" and "invite" are mapped here; anything else, including
                // "join_direct", reports "others", unlike the mapping in reportGuestCameraOnOff.
                put(
                    "guest_invite_type",
                    if (guestInviteType == "apply") "guest_apply_anchor"
                    else if (guestInviteType == "invite") "anchor_invite_guest" else "others"
                )
                put("connection_type", "guest")
                // saveType is written as its decimal text, for example 2 becomes "2".
                put("live_room_mode", "$saveType")
            }
            EventTracker18.track("livesdk_guest_camera_on_and_off_save", logData, null, true)
        }
    }
}

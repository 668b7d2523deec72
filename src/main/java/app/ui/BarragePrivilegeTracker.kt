/*
 * Builds and sends a sampled click analytics event for barrage messages. getTrackingInfo turns a
 * message into a type/scenario pair. Type 100 is fixed, and every other type is looked up in a
 * remote config map. trackBarrageClick stops early when the feature switch is off, the message is
 * null or no pair is found. Otherwise it adds the clicked user id from getToUserId, the grade, the
 * time since receipt, an own-send flag and the privilege log fields, then sends the event.
 * getSuperFanEventName maps a message's sub-type string to a super-fan event name on its own.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting
import com.bytedance.android.livesdk.livesetting.barrage.BarragePrivilegeTrackingConfig
import com.bytedance.android.livesdk.livesetting.barrage.BarragePrivilegeTrackingEnabled
import com.bytedance.android.livesdk.model.message.BarrageMessage
import com.bytedance.android.livesdk.userservice.UserService

import org.json.JSONObject

object BarragePrivilegeTracker {

    const val DEFAULT_VALUE: Int = 0

    /**
     * 获取消息需要坚定的埋点信息
     *
     * @param message 消息体
     * @return 通用属性
     */
    fun getTrackingInfo(message: BarrageMessage?): UpgradeInfo2? {
        if (null != message) {
            // Type 100 skips the config and uses the message's own scene as the scenario.
            if (message.msgType == 100) {
                return UpgradeInfo2("barrage_message", message.scene)
            } else {
                try {
                    val trackingConfig = BarragePrivilegeTrackingConfig.value
                    // Config keys are strings, so they are compared with the type's text form; for
                    // example, type 8 matches the key "8". The first matching key wins, and a
                    // missing "type" or "scenario" entry becomes an empty string.
                    for ((key, value) in trackingConfig.entries) {
                        if (key == message.msgType.toString()) {
                            return UpgradeInfo2(value["type"] ?: "",
                                    value["scenario"] ?: "")
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
        // Null means the message is not tracked, and trackBarrageClick returns on it.
        return null
    }

    /**
     * 获得超粉事件名称
     *
     * @param message 消息体
     * @return 事件名称
     */
    fun getSuperFanEventName(message: BarrageMessage): String {
        // All six BecomingSuperFanLv sub-types share one event name, and any other sub-type gets
        // the empty string below.
        when (message.subType) {
            "super_fan_entrance" -> return "superfan_enter_room"
            "super_fan_upgrade" -> return "superfan_level_up"
            "BecomingSuperFanLv1", "BecomingSuperFanLv10", "BecomingSuperFanLv20",
            "BecomingSuperFanLv30", "BecomingSuperFanLv40", "BecomingSuperFanLv50" -> return "become_superfan"
            else -> {}
        }
        return ""
    }

    /**
     * 获得被点击用户的uid
     *
     * @param message 消息体
     * @return 用户uid
     */
    fun getToUserId(message: BarrageMessage): String? {
        when (message.msgType) {
            // Types 8 and 9 take the id from the grade parameter, and types 10 and 11 take it from
            // the fans-level user.
            8, 9 -> return message.userGradeParam?.userId
            10, 11 -> return message.fansLevelParam?.user?.id.toString()
            else -> {}
        }
        // Only other types reach this point. The "vault_shop" event parameter is parsed as JSON
        // and its "to_user_id" is read, with "" as the default. Malformed JSON is caught and also
        // ends in "".
        if (message.scene.contains("vault_gloves_user")) {
            val vaultParam = message.event?.params?.get("vault_shop")
            try {
                if (vaultParam != null) {
                    return JSONObject(vaultParam).optString("to_user_id", "")
                }
            } catch (e: Exception) {
            }
        }
        return ""
    }

    /**
     * 发送弹幕消息的点击埋点
     *
     * @param message   消息体
     * @param isReceive 是否是主播点击
     */
    fun trackBarrageClick(message: BarrageMessage?, isReceive: Boolean) {
        // The remote switch is checked before anything else, so a disabled switch costs no config
        // lookup or event creation.
        if (!BarragePrivilegeTrackingEnabled.value) {
            return
        }
        if (message == null) {
            return
        }
        // Everything after the null checks runs inside this try, so any exception quietly drops
        // the event.
        try {
            // The elvis return leaves the whole function when the message has no tracking info.
            val info: UpgradeInfo2 = getTrackingInfo(message) ?: return

            val userType: String = if (isReceive) "anchor" else "user"
            val toUserId: String? = getToUserId(message)

            // The event is created under the SAMPLE_10 sampling setting and started before any
            // values are added. putValue takes the value first and the key second.
            val liveEvent = LiveEventFactory.createSampledEvent(
                "livesdk_barrage_message_click",
                LiveLogSampleConfigSetting.getSAMPLE_10()
            )
            liveEvent.startEvent()
            BarrageEventHelper.fillTrackingParams(liveEvent, message, info)
            liveEvent.putValue(userType, "user_type")
            liveEvent.putValue(toUserId, "to_user_id")
            liveEvent.putValue(GradeBarrageUtils.getCurrentGrade(message), "barrage_grade")
            // This is the gap between the current epoch milliseconds and receiveTime; for example,
            // a receiveTime of 1000 and a current time of 4000 give 3000.
            liveEvent.putValue(
                System.currentTimeMillis() - message.receiveTime,
                "duration")
            // This is 1 when the to-user id text equals the current user's id text, and a null id
            // is compared as "".
            liveEvent.putValue(
                if ((toUserId ?: "") == UserService.getInstance().user()
                    .currentUserId.toString()
            ) 1 else 0, "is_own_send")
            // Missing privilege log fields are sent as empty strings, not left out.
            liveEvent.putValue(message.privilegeLogExtra?.privilege_id ?: "", "privilege_id")
            liveEvent.putValue(
                message.privilegeLogExtra?.privilege_order_id ?: "",
                "privilege_order_id"
            )
            liveEvent.putValue(
                message.privilegeLogExtra?.privilege_version ?: "",
                "privilege_version_id"
            )
            liveEvent.putValue(
                message.privilegeLogExtra?.data_version ?: "",
                "data_version_id"
            )
            liveEvent.putValue("room_left", "show_place")
            liveEvent.send()
        } catch (e: Exception) {
        }
    }

}

/*
 * Builds the parameters for the "ttcrt_camera_staytime" event from one visit's data and sends them
 * through EventTracker. The enter and leave ways are normalized: an empty value becomes OTHERS,
 * and an unknown value also becomes OTHERS when the config switch reads above zero.
 */
package app.ui

/**
 * 创作工具停留时长埋点上报器
 * 上报 ttcrt_camera_staytime 事件
 */
object CreativeStayTimeReporter {

    fun reportStayTime(
        creationId: String,
        shootWay: String,
        enterWay: String,
        enterTime: Long,
        exitTime: Long,
        isDraft: Boolean,
        leaveWay: String
    ) {
        // Not clamped: enter 1000 and exit 4500 give 3500, and an exit earlier than the enter time
        // gives a negative stay time.
        val stayTime = exitTime - enterTime

        val params = ParamsBuilder().apply {
            putSanitized("creation_id", creationId)
            putSanitized("shoot_way", shootWay)
            // The draft flag is sent as the string "1" or "0", not as a boolean.
            putSanitized("is_draft", if (isDraft) "1" else "0")
            putLong(enterTime, "enter_timestamp")
            putLong(exitTime, "leave_timestamp")
            putLong(stayTime, "stay_time")

            // 进入方式校验
            val validEnterWay = if (enterWay.isEmpty()) {
                CreativeEnterWay.OTHERS.way
            } else {
                // Read on every call; any value above zero checks the way against the enum
                // entries, while zero or below passes unknown ways through unchanged.
                val checkEnabled = SettingsManager.getPrimaryProvider().getIntConfig(
                    0x7C00,
                    1,
                    "creative_tool_stay_time_check_enter_leave_way_types",
                    true
                ) > 0
                // With the check on, an enterWay such as "foo" that matches no
                // CreativeEnterWay.way is reported as OTHERS.way.
                if (checkEnabled && CreativeEnterWay.entries.none { it.way == enterWay }) {
                    CreativeEnterWay.OTHERS.way
                } else {
                    enterWay
                }
            }
            putSanitized("enter_way", validEnterWay)

            // 退出方式校验
            val validLeaveWay = if (leaveWay.isEmpty()) {
                CreativeLeaveWay.OTHERS.way
            } else {
                // Reads the same switch again, separately from the enter-way check.
                val checkEnabled = SettingsManager.getPrimaryProvider().getIntConfig(
                    0x7C00,
                    1,
                    "creative_tool_stay_time_check_enter_leave_way_types",
                    true
                ) > 0
                if (checkEnabled && CreativeLeaveWay.entries.none { it.way == leaveWay }) {
                    CreativeLeaveWay.OTHERS.way
                } else {
                    leaveWay
                }
            }
            putSanitized("leave_way", validLeaveWay)
        }

        // Sends the map built in the apply block above.
        EventTracker.trackEventAll("ttcrt_camera_staytime", params.params)
    }
}

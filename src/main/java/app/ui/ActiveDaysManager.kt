/*
 * Gates the active-days statistics task on a switch that is held both in memory and in
 * ActiveStorage. launch reads the stored value only while the memory cache is null, then maps the
 * launch source to a LaunchInfo and starts the shared ActiveDaysManager2 instance.
 * updateSwitchCache refreshes both copies of the switch from a parsed value.
 */
package app.ui

import app.lambda.LogMessageLambda
import app.lambda.LogMessageLambda2

/**
 * 活跃度统计管理器
 * 负责按开关启动活跃度统计任务，并更新开关缓存
 */
object ActiveDaysManager {
    //开关的内存缓存
    @JvmField
    var cachedSwitch: Boolean? = null

    /**
     * 启动活跃度统计任务（带开关判断）
     */
    @JvmStatic
    fun launch(launchInfo: String) {
        // Any stored value other than the string "true" counts as off and is cached as false.
        if (cachedSwitch == null) {
            cachedSwitch = ActiveStorage.getString("active_manager", "core_switch") == "true"
        }
        if (cachedSwitch != true) {
            ActiveLogger.log("Launch", LogMessageLambda(3))
            return
        }

        // Unrecognized sources fall back to APP_LAUNCH; for example, "delay_task" maps to
        // DELAY_TASK.
        val launchInfo2 = when (launchInfo) {
            "hybrid_ab" -> LaunchInfo.HYBRID_AB
            "delay_task" -> LaunchInfo.DELAY_TASK
            "on_app_foreground" -> LaunchInfo.APP_FOREGROUND
            else -> LaunchInfo.APP_LAUNCH
        }

        ActiveLogger.log("Launch", AppLaunchLogTask(launchInfo))
        ActiveDaysManager2.instance.value.start(launchInfo2)
    }

    /**
     * 更新开关缓存
     */
    @JvmStatic
    fun updateSwitchCache() {
        val parseSwitch = SwitchStateParser.parseSwitch("active_days_record_switch")
        // A result of -1 leaves both the memory cache and the stored value unchanged; 1 means on,
        // and any other value means off.
        if (parseSwitch != -1) {
            val isOn = parseSwitch == 1
            val jsonStr = isOn.toString()
            cachedSwitch = isOn
            ActiveStorage.putString("active_manager", "core_switch", jsonStr)
            ActiveLogger.log("updateSwitchCache", LogMessageLambda2(4))
        }
    }
}

/*
 * Stores the current creative-tool visit in a named key-value repo so that a visit cut short by
 * the app being killed can be reported later. reportLastExitApp reads the stored creation id and
 * enter time, derives an exit time, and reports with leave way "app_killed". It then clears the
 * store. hasReported limits this to one attempt per process. clearStayTimeInfo writes "", false
 * and 0L, which reportLastExitApp reads as having nothing to report.
 */
package app.ui

import com.bytedance.keva.Keva

/**
 * 创作工具停留时长监控器
 */
object CreativeToolStayTimeMonitor {

    private const val SP_STAY_TIME_INFO = "SP_CREATIVE_TOOL_STAY_TIME_INFO"
    private const val KEY_CREATION_ID = "creation_id"
    private const val KEY_SHOOT_WAY = "shoot_way"
    private const val KEY_IS_DRAFT = "is_draft"
    private const val KEY_ENTER_WAY = "enter_way"
    private const val KEY_ENTER_TIME = "enter_time"

    /**
     * The repo is opened on the first getKeva call.
     */
    private val kevaLazy = LazyFactory.createLazy {
        Keva.getRepo(SP_STAY_TIME_INFO)
    }

    private fun getKeva() = kevaLazy.value

    /**
     * Held only in memory, so it resets when the process restarts.
     */
    var hasReported = false

    fun clearStayTimeInfo() {
        ToolsLog.info("CreativeToolStayTimeMonitor", "clearStayTimeInfo")
        getKeva().storeString(KEY_CREATION_ID, "")
        getKeva().storeString(KEY_SHOOT_WAY, "")
        getKeva().storeBoolean(KEY_IS_DRAFT, false)
        getKeva().storeString(KEY_ENTER_WAY, "")
        getKeva().storeLong(KEY_ENTER_TIME, 0L)
    }

    fun reportLastExitApp() {
        if (hasReported) {
            ToolsLog.info("CreativeToolStayTimeMonitor", "needReportLastExitApp: hasReported")
            return
        }

        val creationId = getKeva().getString(KEY_CREATION_ID, "")
        val enterTime = getKeva().getLong(KEY_ENTER_TIME, 0L)

        // An empty id or a non-positive enter time means no pending visit. hasReported stays false
        // in that case, so a later call can still report.
        if (creationId.isNullOrEmpty() || enterTime <= 0) {
            return
        }

        // Set before the exit time is computed, so a non-positive exit time still blocks further
        // attempts in this process.
        hasReported = true
        ServiceLocator.instance().resetSession()

        val topHolder = ActivityStack.topHolder()
        val activity = topHolder?.getActivity()
        // Derived from the stored enter time and the top activity, which may be null if no holder
        // is on the stack.
        val exitTime = StayTimeUtils.calcExitTime(
            getKeva().getLong(KEY_ENTER_TIME, 0L),
            activity
        )

        ToolsLog.info("CreativeToolStayTimeMonitor", "reportLastExitApp: exitTime $exitTime")
        // When the exit time is zero or below, nothing is reported or cleared, and the stored info
        // stays.
        if (exitTime <= 0) return

        CreativeStayTimeReporter.reportStayTime(
            creationId = getKeva().getString(KEY_CREATION_ID, ""),
            shootWay = getKeva().getString(KEY_SHOOT_WAY, ""),
            enterWay = getKeva().getString(KEY_ENTER_WAY, ""),
            enterTime = getKeva().getLong(KEY_ENTER_TIME, 0L),
            exitTime = exitTime,
            isDraft = getKeva().getBoolean(KEY_IS_DRAFT, false),
            leaveWay = "app_killed"
        )
        // Clearing after the report stops the same visit from being reported again on a later
        // launch.
        clearStayTimeInfo()
    }
}

package app.ui

object CohostStateUtil {
    /** 是否连麦中，连麦属于连续状态校验，通过 bizType、isActive、status 三个参数确认连麦状态：
     * 1. bizType 为 cohost，代表是主播连麦；
     * 2. isActive 为 true，代表该连麦为激活状态；
     * 3. status 为 LINKED 或 PREPARED，代表处于已连麦上或未连麦准备阶段
     * */
    fun isCohostLinked(state: InteractUnifiedState): Boolean {
        // "== true" treats a null isActive as inactive. The string comparisons are case-sensitive.
        return state.bizType == "cohost" && state.isActive == true &&
                (state.status == "LINKED" || state.status == "PREPARED")
    }
}

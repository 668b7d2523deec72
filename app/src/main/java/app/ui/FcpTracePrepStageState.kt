/*
 * Holds the results of the prepare-stage checks traced for one FCP node.
 */
package app.ui

data class FcpTracePrepStageState(
    /**激活判断结果*/
    var active: BooleanCheckResult? = null,
    /**是否接收事件*/
    var signal: BooleanCheckResult? = null,
    /**频控密度检测结果*/
    var density: BooleanCheckResult? = null,
    val enable: BooleanCheckResult? = null
)

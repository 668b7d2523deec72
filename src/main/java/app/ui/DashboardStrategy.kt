/*
 * A keyed schedule strategy whose action is built once at construction; it can run only when the
 * group is a ScreenTimeDashboard with an available accountService.
 */
package app.ui

import kotlin.jvm.internal.AwS151S1200000_27

// 策略实现：屏幕时间看板相关策略
class DashboardStrategy(
    private val owner: TriggerGroup,
    key: String,
    sessionKey: String
) : ScheduleStrategy(key, sessionKey) {
    val strategyName: String = key
    private val action = AwS151S1200000_27(this, sessionKey, 2)

    override fun getAction(): Handler = action
    override fun canRun(c: TriggerGroup): Boolean =
        (c as? ScreenTimeDashboard)?.accountService?.isAvailable ?: false
}

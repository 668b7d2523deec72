/*
 * Exposes feature switches backed by an optional service implementation found through
 * ServiceLoader; every switch reads as enabled when no implementation is registered.
 */
package app.ui

import com.bytedance.pumbaa.base2.performance.IPerformanceExprSwitch
import java.util.ServiceLoader

object PerformanceSwitches {

    /**
     * Takes the first implementation ServiceLoader finds, or null when there is none.
     */
    val switchHolder: DeferredValue<IPerformanceExprSwitch?> = LazyFactory.create {
        ServiceLoader.load(IPerformanceExprSwitch::class.java).firstOrNull()
    }

    fun getSwitch(): IPerformanceExprSwitch? = switchHolder.getValue()

    /**
     * A present switch's answer wins, and only a missing implementation falls back to true; each
     * property below follows the same rule.
     */
    val isHookEnabled: Boolean
        get() = getSwitch()?.isHookEnabled()?:true

    val isFpsEnabled: Boolean
        get() = getSwitch()?.isFpsEnabled()?:true

    val isTraceEnabled: Boolean
        get() = getSwitch()?.isTraceEnabled()?:true

    val isReportEnabled: Boolean
        get() = getSwitch()?.isReportEnabled()?:true

    val isNetEnabled: Boolean
        get() = getSwitch()?.isNetEnabled()?:true

    val isStartEnabled: Boolean
        get() = getSwitch()?.isStartEnabled()?:true
}

/*
 * Returns true only when GatedIntSwitchA is enabled and a lazy boolean is on; the && operator
 * skips reading the boolean otherwise.
 */
package app.ui

object GatedBoolSwitchA {

    val flagValue = lazy { isOn("turbo_engine_ng_full_setup_enabled") }

    fun isEnabled(): Boolean = GatedIntSwitchA.isEnabled && flagValue.value
}

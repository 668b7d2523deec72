/*
 * Returns true only when the device check passes and a lazily read integer is above 0; the integer
 * is read only after that check.
 */
package app.ui

object GatedIntSwitchA {

    val flagValue = lazy { intValue("stats_engine_init_run_in_background", 0) }

    val isEnabled: Boolean
        get() = DeviceCapabilityUtils.isEnabled() && flagValue.value > 0
}

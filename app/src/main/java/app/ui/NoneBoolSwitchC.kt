/*
 * Caches one boolean without locking, so concurrent first reads may evaluate isOn more than once.
 */
package app.ui

object NoneBoolSwitchC {

    val flagValue = lazy(LazyThreadSafetyMode.NONE) { isOn("enable_open_live_dou_toutiao_permission_dialog_open") }

    fun isEnabled(): Boolean = flagValue.value
}

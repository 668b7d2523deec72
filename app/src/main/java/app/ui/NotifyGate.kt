package app.ui

object NotifyGate {

    /**
     * Strict equality with 1 decides isEnabled; 0 and 2 both give false.
     */
    val setting: Lazy<Int> = lazy { Field.default("ly_unsettime_php_url") }

    /** True if the setting is 1. */
    val isEnabled get() = setting.value == 1
}

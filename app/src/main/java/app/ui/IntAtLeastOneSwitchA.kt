/*
 * Lazily reads an integer and counts it as enabled when it is 1 or more.
 */
package app.ui

object IntAtLeastOneSwitchA {

    val flagValue = lazy { intValue("android_flutter_method_handler_thread_enabled") }

    val isEnabled: Boolean
        get() = flagValue.value >= 1
}

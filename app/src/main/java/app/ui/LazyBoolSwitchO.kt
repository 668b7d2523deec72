/*
 * Evaluates isOn for one key on the first call and caches the result.
 */
package app.ui

object LazyBoolSwitchO {

    val flagValue = lazy { isOn("enable_grade_one_sticker") }

    fun isEnabled(): Boolean = flagValue.value
}

/*
 * Lazily reads an integer; only exactly 1 enables it, so 2 reads as off.
 */
package app.ui

object IntOneSwitchA {

    val flagValue = lazy { intValue("opt_user_exist_name_uk_index", 0) }

    val isEnabled: Boolean
        get() = flagValue.value == 1
}

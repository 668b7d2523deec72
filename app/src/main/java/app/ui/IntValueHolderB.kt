/*
 * Lazily reads one integer key once and exposes the cached value unchanged.
 */
package app.ui

object IntValueHolderB {
    val flagValue = lazy { intValue("live_prepare_first_opt_pop_switch") }

    val value: Int
        get() = flagValue.value
}

/*
 * Exposes a Boolean flag fetched from Field.default, with the lookup delayed until first use.
 */
package app.ui

object LiveGate {

    val setting: Lazy<Boolean> = lazy { Field.default("thresholdIsShow") }

    val isEnabled by setting
}

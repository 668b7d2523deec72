/*
 * Exposes a Boolean from Field.default, where the getter rereads the cached lazy value on every
 * access.
 */
package app.ui

object FilterGate {

    val setting: Lazy<Boolean> = lazy { Field.default("discoveryChannelMargin") }

    val isEnabled get() = setting.value
}

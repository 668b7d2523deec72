/*
 * Exposes a Boolean flag delegated to a lazy Field.default lookup that runs only once.
 */
package app.ui

object DraftGate {

    val setting: Lazy<Boolean> = lazy { Field.default("ly_personalinfo_topshow") }

    val isEnabled by setting
}

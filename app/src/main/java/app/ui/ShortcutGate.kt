/*
 * Exposes a Boolean flag fetched lazily from Field.default, so the lookup is delayed until first
 * use.
 */
package app.ui

object ShortcutGate {

    val setting: Lazy<Boolean> = lazy { Field.default("ly_musicproject_basicData") }

    val isEnabled by setting
}

/*
 * Exposes a Boolean flag from Field.default, computed once on first access and then reused.
 */
package app.ui

object AppConfigHolder {

    val setting: Lazy<Boolean> = lazy { Field.default("mucv_ktt_config") }

    val isEnabled by setting

}

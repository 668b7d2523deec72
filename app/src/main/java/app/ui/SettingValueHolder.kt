/*
 * Holds a lazy setting value whose initializer always yields null.
 */
package app.ui

internal object SettingValueHolder {
  val settingValue: Lazy<Any?> = lazy { null }

}

/*
 * Reduces the live setting to two modes: 3 if the setting is 3, otherwise 1.
 */
package app.ui

object ButtonLayoutMode {
  private val modeSetting = lazyValue { LiveSetting2.getValue() }

  fun getLayoutMode(): Int {
    return if (modeSetting.value != 3) 1 else 3
  }
}

/*
 * Exposes the max preload count setting as an Int, read once.
 */
package app.ui

object IntConfigHolder {
    val lazyValue = unsafeLazy { SettingsManager.getFgVisualSearchMaxPreloadNum() }

    fun getIntValue(): Int {
        return lazyValue.value.toInt()
    }
}

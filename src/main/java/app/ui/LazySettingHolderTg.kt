/*
 * Exposes one boolean setting fetched from SettingsManager on first access.
 */
package app.ui

object LazySettingHolderTg {
    val lazyValue: Lazy<Boolean> = lazy {
        SettingsManager.instance().activate<Boolean>()
    }
}

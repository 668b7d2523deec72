/*
 * Exposes one boolean setting fetched from SettingsManager on first access.
 */
package app.ui

object LazySettingHolderTm {
    val lazyValue: Lazy<Boolean> = lazy {
        SettingsManager.instance().activate<Boolean>()
    }
}

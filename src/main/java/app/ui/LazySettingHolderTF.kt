/*
 * Exposes two boolean settings, each fetched from SettingsManager only on first access.
 */
package app.ui

object LazySettingHolderTF {
    val lazyFirstValue: Lazy<Boolean> = lazy {
        SettingsManager.instance().activate<Boolean>()
    }

    val lazySecondValue: Lazy<Boolean> = lazy {
        SettingsManager.instance().activate<Boolean>()
    }
}

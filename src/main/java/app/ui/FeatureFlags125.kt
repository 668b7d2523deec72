/*
 * Holds two deferred Boolean checks, on the current language and a computed year string; isEnabled
 * returns only the second.
 */
package app.ui

object FeatureFlags125 {
    @JvmField
    val firstFlag = LazyFactory2.defer {
        SettingsManager.getInstance().getCurrentLanguage() == "fil"
    }

    @JvmField
    val secondFlag = LazyFactory2.defer {
        DateUtil.getYear() == "${104 + 2020}"
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        return secondFlag.getValue() as Boolean
    }
}

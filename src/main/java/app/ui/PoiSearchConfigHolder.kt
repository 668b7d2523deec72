/*
 * Loads the POI search config once, defaulting when settings return null.
 */
package app.ui

object PoiSearchConfigHolder {

    private val configLazy by lazy {
        SettingsHolder.get().poiSearchConfig ?: PoiSearchConfig()
    }

    fun getConfig() = configLazy
}

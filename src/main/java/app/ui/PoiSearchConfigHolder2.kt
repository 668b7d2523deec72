/*
 * Reads the POI search context quantity config by its key lazily on the first getConfig call,
 * passing fixed defaults to the mapper; the cast assumes the mapper yields that config type.
 */
package app.ui

import com.ss.android.ugc.aweme.search.source.utils.CreationPoiSearchContextQuantityConfig

object PoiSearchConfigHolder2 {

    private val defaultConfig =
        CreationPoiSearchContextQuantityConfig(6, 20, 30, 30)

    private val configLazy = LazyFactory2.create {
        ModuleMapper.create(
            "creation_poi_search_context_quantity_config",
            CreationPoiSearchContextQuantityConfig::class.java,
            defaultConfig,
        )
    }

    fun getConfig() = configLazy.value as CreationPoiSearchContextQuantityConfig
}

/*
 * Picks the schemas to pre-layout from a key-to-region map. A key qualifies when its value
 * contains the current region or PRELAYOUT_IN_ALL_REGION, ignoring case. For example, value
 * "US,GB" qualifies for region "gb".
 */
package app.ui

import com.ss.android.ugc.aweme.search.lynx.core.config.PreLayoutSchemaConfig

object PreLayoutSchemaFilter {
    val config = PreLayoutSchemaConfig()
    val lazySchemas = lazy { PreLayoutSchemaConfig() }

    @JvmStatic
    fun getPreLayoutSchemas(preRenderConfig: Map<String, String>?): List<String> {
        val keys = if (preRenderConfig == null) {
            emptyList()
        } else {
            preRenderConfig
                .filter { (_, regionConfig) ->
                    regionConfig.lowercase().contains("PRELAYOUT_IN_ALL_REGION".lowercase()) ||
                            regionConfig.lowercase().contains(RegionProvider.getRegion().lowercase())
                }
                .keys
                .toList()
        }

        // Keys with no registered schema are skipped, and a null map gives an empty list.
        return keys.mapNotNull { SchemaRegistry.lazySchemas.value[it] }
    }
}

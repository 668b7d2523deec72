/*
 * Pairs a command-to-tier map and a tier-to-PerCmdConfig map, both empty by default, with a
 * nullable defaultConfig.
 */
package app.ui

data class DynamicNetworkRequestConfiguration(
    val defaultConfig: PerCmdConfig? = null,
    val cmdToTierMap: Map<Int, String> = emptyMap(),
    val tierToConfigMap: Map<String, PerCmdConfig> = emptyMap(),
)

/*
 * Wraps a DynamicCardConfig so it can be passed wherever a ChannelSource is expected.
 */
package app.ui

data class DynamicCardConfigHierarchyData(
    val config: DynamicCardConfig
) : ChannelSource

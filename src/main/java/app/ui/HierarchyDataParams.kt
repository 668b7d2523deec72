/*
 * Holds extras and a request config whose default has empty itemTypes and indexB 1.
 */
package app.ui

data class HierarchyDataParams(
    val extras: Map<String, String> = emptyMap(),
    val config: SkylightRequestConfig = SkylightRequestConfigBuilder().config.apply {
        itemTypes = emptyList()
        indexB = 1
    }
) : HierarchyData {
    override fun toString(): String = "FeedSkylightHierarchyData(extras=$extras, config=$config)"
}

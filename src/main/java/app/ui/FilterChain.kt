/*
 * Combines filters into one AssetFilter that passes each filter's output to the next, in list
 * order, and logs the before and after counts of every step.
 */
package app.ui

class FilterChain(filters: List<AssetFilter>) : AssetFilter {
    val filters: List<AssetFilter>

    /**
     * The name is fixed at construction from each filter's name. For example, filters named A and
     * B give "FilterChain(A, B)".
     */
    private val description: String = "FilterChain(${
        filters.joinToString(
            separator = ", ",
            transform = name@{
                it.name
            })
    })"

    init {
        this.filters = filters
    }

    public override suspend fun filter(
        assets: List<AutoPickAsset>,
        context: ChainContext
    ): List<AutoPickAsset> {
        // With an empty filter list the input list is returned unchanged.
        var result = assets
        for (filter in filters) {
            val before = result.size
            result = filter.filter(result, context)
            val after = result.size
            ToolsLog.log(
                LogTag3.autoPick, "AutoPick-FilterChain","[${filter.name}] Filter: $before → $after (filtered ${before - after})"            )
        }
        return result
    }

    public override val name: String
        get() = description
}

/*
 * A strategy whose select runs the selectors named in strategyNames, in order, from
 * ResourceSelectorRegistry. It concatenates their results and, when extras are given, merges them
 * into each resource's own extras.
 */
package app.ui

/**
 * 策略链 - 可以组合多个Selector
 * 用于定义复杂的资源选择逻辑
 */
class PreloadStrategyChain(
    override val id: String,
    override val skippable: Boolean,
    override val eventTypes: List<String>,
    override val config: PreloadConfiguration,
    val strategyNames: List<String>,
    val extras: Map<String, Any?> = emptyMap()
) : PreloadStrategy {
    override suspend fun select(payload: Any): List<PreloadResource> {
        val result = mutableListOf<PreloadResource>()
        strategyNames.forEach { strategyName ->
            val selector = ResourceSelectorRegistry.selectors[strategyName] ?: return@forEach
            val resources = selector(payload)
            // On a key clash the chain's extras win, because the right-hand map of + overrides the
            // left.
            if (extras.isNotEmpty()) {
                resources.forEach {
                    result.add(
                        ResourceWithExtras(
                            resource = it,
                            extras = ((it.extras ?: emptyMap()) + extras)
                        )
                    )
                }
            } else {
                result.addAll(resources)
            }
            // The limit is checked only after a whole selector's output is added, so the result
            // can exceed maxConcurrentTasks.
            if (result.size >= config.maxConcurrentTasks) {
                return result
            }
        }
        return result
    }


}

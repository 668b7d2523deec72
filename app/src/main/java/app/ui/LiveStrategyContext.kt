/*
 * Names a live strategy with optional parameters of any value type.
 */
package app.ui

data class LiveStrategyContext(
    val strategyName: String,
    val strategyParams: Map<String, Any>?,
)

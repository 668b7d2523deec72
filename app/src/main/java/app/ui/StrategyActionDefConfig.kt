/*
 * Names an action definition and attaches an optional config map with nullable values.
 */
package app.ui

data class StrategyActionDefConfig(
    val name: String,
    val action: String,
    val config: Map<String, Any?>?
)

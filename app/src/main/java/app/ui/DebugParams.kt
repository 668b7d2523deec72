/*
 * Holds card map, common params, DSL text and container size together.
 */
package app.ui

data class DebugParams(
    val cardMap: String,
    val commonParams: String,
    val dsl: String,
    val containerWidth: Int,
    val containerHeight: Int
)

/*
 * Immutable entry context; its aid seeds SearchRankCache and InflowReRankState keeps it.
 */
package app.ui

data class EnterMeta(
    val keyword: String,
    val aid: String,
    val rankLastOuter: Int,
    val scene: EnterScene,
    val outId: Int
)

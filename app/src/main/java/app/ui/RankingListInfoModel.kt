/*
 * Immutable value holding a ranking list's group type, two tab ranking types and source.
 */
package app.ui

data class RankingListInfoModel (
    val groupType: Int,
    val firstLevelTabRankingType: Int,
    val secondLevelTabRankingType: Int,
    val source: String,
)

/*
 * Carries a local search's keyword and result count, plus two durations that default to -1.0.
 */
package app.ui

data class LocalSearchResultData(
    val searchKeyword: String = "",
    val localResultSize: Int = 0,
    val matchingDuration: Double = -1.0,
    val rankingDuration: Double = -1.0
)

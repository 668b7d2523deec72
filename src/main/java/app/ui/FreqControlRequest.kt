/*
 * User posts plus optional historical close count and latest close timestamp.
 */
package app.ui

data class FreqControlRequest(
    val userPostList: List<UserPostItem>,
    val hasReportedHistoricalCloseTimes: Boolean,
    val historicalCloseTimes: Int?,
    val mostRecentCloseTimestamp: Long?,
)

/*
 * Mutable record of a board apply's type, stage timestamps, optional error details and fetch time.
 */
package app.ui

/**
 * Stage timestamps default to -1L, and fetch time defaults to 0L.
 */
data class BoardApplyMetrics(
  var boardApplicationType: Int = ReplaceReason.AUTO_APPLY_LAST_USED_BOARD.value,
  var boardApplyStartTs: Long = -1L,
  var boardCancelFinishedTs: Long = -1L,
  var boardApplyReadyTs: Long = -1L,
  var boardApplyFinishedTs: Long = -1L,
  var boardApplyError: String? = null,
  var boardApplyErrorCode: Int? = null,
  var boardFetchTime: Long = 0L
): TimestampRange()

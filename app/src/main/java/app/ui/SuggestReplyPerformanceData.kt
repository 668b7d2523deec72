/*
 * Timestamps for one suggested-reply request; -1 marks a stage not reached.
 */
package app.ui

data class SuggestReplyPerformanceData(
    val startTime: Long,
    var receiveIntentTime: Long = -1L,
    var insertSuccessTime: Long = -1L,
    var endTime: Long = -1L,
    var errorMsg: String? = null,
)

/*
 * Mutable timing record for one card load; timestamps are epoch milliseconds and -1 means not yet
 * stamped.
 */
package app.ui

data class PerformanceData(
    val timeStartRequest: Long = -1L,
    var timeStartAnswer: Long = -1L,
    var timeFullExtension: Long = -1L,
    var timeEndRequest: Long = -1L,
    var isFail: Boolean = false,
    var timeStartLoading: Long = -1L,
    var onlineLoadingType: Boolean = false,
    var currentTotalWordNumber: Int = 0,
    var isStream: Boolean? = false,
)
